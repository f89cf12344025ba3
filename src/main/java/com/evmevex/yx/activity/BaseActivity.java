package com.evmevex.yx.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.evmevex.yx.R;
import com.evmevex.yx.utils.StatusBarUtil;

/**
 * 统一设置状态栏
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Runs for every launch: the persistable-mode onCreate calls this one too.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content view is set, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarMode(this,true,R.color.c_ffffff);
        super.onCreate(savedInstanceState);
    }
}
