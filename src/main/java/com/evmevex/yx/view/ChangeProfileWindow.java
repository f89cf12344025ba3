/*
 * A full-width popup with a transparent background sits on the bottom edge and shows the
 * profile-change layout bound to the personal details view model. The constructor wires the cancel
 * text to dismiss and shows the window at once.
 */
package com.evmevex.yx.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.evmevex.yx.R;
import com.evmevex.yx.databinding.ChangeProfileBinding;
import com.evmevex.yx.viewmodel.PersonalDetailsViewModel;

public class ChangeProfileWindow extends PopupWindow {
    Context context;
    PersonalDetailsViewModel viewModel;

    public ChangeProfileWindow(Context context,PersonalDetailsViewModel vm) {
        super(context);
        this.context = context;
        this.viewModel = vm;
        ChangeProfileBinding changeProfileBinding = DataBindingUtil.inflate(LayoutInflater
                .from(context),R.layout.change_profile,null,false);
        changeProfileBinding.setVm(vm);
        setContentView(changeProfileBinding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Height wraps the content, so the sheet takes only its own height at the bottom instead
        // of the whole screen.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.getContentView().setFocusable(true);
        this.getContentView().setFocusableInTouchMode(true);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // A transparent drawable, unlike the dimmed backgrounds of the other windows, leaves the
        // screen behind fully visible.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        changeProfileBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    public void show(){
        // Needs an Activity context for the decor root; Gravity.BOTTOM with zero offsets places
        // the sheet flush with the bottom edge.
        super.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
