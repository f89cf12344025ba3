/*
 * Shows the coupon screen: onCreate only inflates the activity_coupons layout, with no data
 * loading, view model or listeners.
 */
package com.evmevex.yx.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evmevex.yx.R;

public class CouponsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
    }
}
