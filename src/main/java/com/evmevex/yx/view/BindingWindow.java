/*
 * A full-screen popup, dimmed with translucent black, shows the superior a user may bind to during
 * login and ignores the back key. The constructor inflates the data-bound layout, gives it the
 * login view model and shows the window at once, so callers fill it afterwards through
 * setSuperiorInfo. That method switches between the seller panel and an invalid-notice text.
 * Closing the window while bound is still false calls the view model's bindingSuperior with an
 * empty string; callers set bound first to skip that call.
 */
package com.evmevex.yx.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.SuperiorInfo;
import com.evmevex.yx.databinding.ProcuratorWindowBinding;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.viewmodel.LoginViewModel;

public class BindingWindow  extends PopupWindow {
    LoginViewModel loginViewModel;
    Context context;
    /**
     * Read only in dismiss. It stays false until a caller sets it, and while it is false every
     * dismiss ends in the empty-string binding call.
     */
    public boolean bound =false;

    ProcuratorWindowBinding procuratorWindowBinding;
    private SuperiorInfo superiorInfo;

    public SuperiorInfo getSuperiorInfo() {
        return superiorInfo;
    }

    /**
     * Works only after construction, because it writes into the binding built there. A null
     * superiorInfo shows the notice with tip as its text; a non-null one shows the seller panel
     * and binds it to the layout.
     */
    public void setSuperiorInfo(SuperiorInfo superiorInfo,String tip) {
        this.superiorInfo = superiorInfo;
        if(this.superiorInfo==null){
            procuratorWindowBinding.llSeller.setVisibility(View.GONE);
            procuratorWindowBinding.tvInvalid.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null and an empty tip alike, so either one clears any
            // earlier notice text.
            if(TextUtils.isEmpty(tip)){
                procuratorWindowBinding.tvInvalid.setText("");
            }else {
                procuratorWindowBinding.tvInvalid.setText(tip);
            }
        }else {
            procuratorWindowBinding.llSeller.setVisibility(View.VISIBLE);
            procuratorWindowBinding.tvInvalid.setVisibility(View.GONE);
            procuratorWindowBinding.setSuperior(this.superiorInfo);
            // The level row is hidden for a superior without a level and shown again for one with it.
            if(this.superiorInfo.level==null|| TextUtils.isEmpty(superiorInfo.level.name)){
                procuratorWindowBinding.tvSuperiorLevel.setVisibility(View.GONE);
            } else {
                procuratorWindowBinding.tvSuperiorLevel.setVisibility(View.VISIBLE);
            }
        }
    }

    public BindingWindow(Context context, LoginViewModel loginViewModel) {
        super(context);
        this.loginViewModel = loginViewModel;
        this.context = context;
        // Inflated with a null parent and attachToParent false, because the root becomes the
        // popup's content view below.
        procuratorWindowBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.procurator_window, null,false);
        procuratorWindowBinding.setViewModel(loginViewModel);
        procuratorWindowBinding.getRoot().setFocusable(true);
        this.setContentView(procuratorWindowBinding.getRoot());
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input from the activity, so back presses reach this window's
        // views.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
        this.setOutsideTouchable(false);
        // Lets the root keep focus in touch mode, which the key listener below needs in order to
        // see the back key.
        procuratorWindowBinding.getRoot().setFocusableInTouchMode(true);
        // swallow the back key so the window cannot be closed with it
        procuratorWindowBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.e("拦截返回事件");
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    Logger.e("拦截返回事件");
                    return true;
                }
                return false;
            }
        });
        this.show();
    }

    public void show(){
        // Anchored to the activity's decor root, so context must be an Activity; any other Context
        // fails the cast with ClassCastException.
        super.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs first. Then an unbound window asks the view model to bind an
        // empty superior, so every close path that leaves bound false ends in
        // bindingSuperior(context, "").
        super.dismiss();
        if(!this.bound){
            loginViewModel.bindingSuperior(context, "");
        }
    }
}
