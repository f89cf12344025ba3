/*
 * A full-width dialog with a spinning image is driven through two static calls that share one
 * static field. showLoading builds a fresh dialog each time and hands its show to the UI thread.
 * dismissLoading closes whichever dialog the field holds at that moment.
 */
package com.evmevex.yx.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmevex.yx.R;

/**
 * Holds a single static dialog. Each showLoading call first closes the one still on screen, so
 * dismissLoading always reaches the dialog that is showing.
 */
public class LoadingDialog {
    /**
     * Overwritten on each showLoading. A dialog that is no longer showing stays in the field but
     * is never shown again.
     */
    private static Dialog loadingDialog;

    /**
     * isCancel decides whether the back key cancels the dialog; outside touches never do. context
     * must be an Activity, because the show goes through runOnUiThread.
     */
    public static void showLoading(Context context, boolean isCancel) {
        dismissLoading();
        View  view = LayoutInflater.from(context).inflate(R.layout.loading_layout,null);
        loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setCancelable(isCancel);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The content is laid out to fill the dialog's window, whose width and height are set
        // through lp below.
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        ImageView iv_loading = view.findViewById(R.id.iv_loading);
        Window window = loadingDialog.getWindow();
        // Changes to lp take effect only once they are written back with setAttributes further
        // down, before the show.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // The spinner turns once every 1000 ms until the dialog is dismissed.
        ObjectAnimator rotAnim = ObjectAnimator.ofFloat(iv_loading, "rotation", 0f, 360f);
        rotAnim.setDuration(1000);
        rotAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotAnim.start();
        // Cancelling on dismiss stops the endlessly repeating animator, which would otherwise keep
        // running on the detached image.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rotAnim.cancel();
            }
        });
        window.setAttributes(lp);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.show();
            }
        });
    }

    public static void dismissLoading() {
        // Does nothing when no dialog was ever made or the last one is already closed.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

}
