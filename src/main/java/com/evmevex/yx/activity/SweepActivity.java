/*
 * Screen that only inflates the activity_sweep layout, with no logic of its own.
 */
package com.evmevex.yx.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evmevex.yx.R;

/**
 * 扫一扫界面
 */
public class SweepActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweep);
    }
}
