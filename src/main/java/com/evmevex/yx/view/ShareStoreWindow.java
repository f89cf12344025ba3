/*
 * A full-screen dimmed popup holds the store-share layout, bound to the mine view model through
 * data binding. Unlike the other windows here, the constructor does not show it; callers call
 * show, which centers it over the activity's decor root.
 */
package com.evmevex.yx.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MineViewModel;
import com.evmevex.yx.databinding.ShareStoreWindowLayoutBinding;

public class ShareStoreWindow extends PopupWindow {
    Context context;
    MineViewModel mineViewModel;
    public ShareStoreWindow(Context context, MineViewModel viewModel){
        super(context);
        this.context = context;
        this.mineViewModel = viewModel;
        ShareStoreWindowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.share_store_window_layout,null,false);
        binding.setVm(viewModel);
        this.setContentView(binding.getRoot());
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Alpha 0x33 over black dims the screen behind to roughly 20 percent opacity.
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
    }
    public void show(){
        // Needs an Activity context, because the anchor is taken from the activity's window.
        super.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }
}
