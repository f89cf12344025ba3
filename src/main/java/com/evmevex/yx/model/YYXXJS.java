/*
 * Exposes methods to JavaScript in a WebView. A page calls getUID or getToken with the name of its
 * own JS function, and the bridge reads that value from the NetWorkManager singleton and calls the
 * function back with it on the UI thread; pay only logs its arguments.
 */
package com.evmevex.yx.model;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.utils.Logger;

/**
 * @Description: JS与H5对接的类
 */
public class YYXXJS {

    private Activity activity;
    private WebView webView;

    public YYXXJS(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    //获取H5加载的UID
    @JavascriptInterface
    public void getUID(final String name) {
        Logger.e("getUID");
        final String uid = NetWorkManager.getInstance().uid;
        // WebView 只能在 UI 线程中调用
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a call such as javascript:onUid('42') when name is onUid and uid is 42,
                // with the value wrapped in single quotes as a JS string.
                webView.loadUrl("javascript:" + name + "('" + uid + "')");
            }
        });
    }

    //获取H5加载的token
    @JavascriptInterface
    public void getToken(final String name) {
        Logger.e("getToken");
        final String token = NetWorkManager.getInstance().token;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                webView.loadUrl("javascript:" + name + "('" + token + "')");
            }
        });
    }

    @JavascriptInterface
    public void pay(String order, String type, String name) {
        Logger.e("order=" + order + ">>>type=" + type + ">>>name=" + name);
    }

}
