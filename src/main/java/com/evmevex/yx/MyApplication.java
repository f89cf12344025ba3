/*
 * Application subclass that sets up multidex support and, when the process starts, creates the
 * shared WeChat API object and registers the app id with it; other code reaches the instance and
 * that object through static fields.
 */
package com.evmevex.yx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evmevex.yx.activity.MainActivity;

public class MyApplication extends MultiDexApplication {
    public static IWXAPI mWXapi;
    private static MyApplication myApplication = null;

    public static boolean isWXLogin = false;

    public static MainActivity mainActivity;

    public static MyApplication getContext() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getContext returns this instance; it stays null until onCreate runs.
        myApplication = this;
        MultiDex.install(this);

        regToWx();
    }

    private void regToWx() {
        MyApplication.mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        MyApplication.mWXapi.registerApp("YOUR_WX_APP_ID");

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {
            // Registration is repeated on each refresh broadcast, using the static mWXapi created
            // above.
            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                MyApplication.mWXapi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
