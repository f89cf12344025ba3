/*
 * A full-screen dimmed update prompt shows the update's content text and offers two choices.
 * Agreeing opens the update's path in a browser through Utils.openBrowser and closes the window;
 * declining only closes it. The back key is swallowed and the window is shown from the
 * constructor. Every dismiss writes a log line before closing.
 */
package com.evmevex.yx.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.APPUpdate;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.Utils;

public class UpdateWindow extends PopupWindow {
    Context context;
    /**
     * update must be non-null, since its content is read here and its path later in the agree
     * listener.
     */
    public UpdateWindow(Context context, APPUpdate update){
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.update_window,null);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.getContentView().setFocusable(true);
        // The content view must keep focus in touch mode so the key listener below receives the
        // back key.
        this.getContentView().setFocusableInTouchMode(true);
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
        this.setFocusable(true);
        // The window fills the screen and swallows back, so in practice it closes through the two
        // choices or through code.
        this.setOutsideTouchable(true);
        TextView tv_content = view.findViewById(R.id.tv_update_content);
        tv_content.setText(update.getContent());
        View tv_agree = view.findViewById(R.id.tv_agree);
        View tv_disagree = view.findViewById(R.id.tv_disagree);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser is opened before dismiss and uses the clicked view's context, which
                // is still attached at this point.
                Utils.openBrowser(v.getContext(),update.getPath());
                dismiss();
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // swallow the back key so the window cannot be closed with it
        this.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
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
        // Needs an Activity context for the decor root and centers the full-screen window over it
        // with zero offsets.
        super.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        Logger.e("bingdingdissmiss");
        super.dismiss();
    }
}
