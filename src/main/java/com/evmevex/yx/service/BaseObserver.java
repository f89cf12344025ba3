/*
 * Adapts an RxJava Observer to a ResponseCallBack. Subscribing starts the progress indicator, each
 * emitted value goes to onSuccess, and an error becomes a short user-facing message for onFail.
 * Both terminal events, error and completion, end with cancelProgress, so the indicator opened at
 * subscribe is closed however the request ends.
 */
package com.evmevex.yx.service;

import com.evmevex.yx.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * @Description: 观察网络请求状态
 */

public class BaseObserver<T> implements Observer<T> {

    /**
     * 全局的ResponseCallBack对象
     */
    private ResponseCallBack responseCallBack;

    public BaseObserver(ResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
    }

    /**
     * Kept from onSubscribe so that onComplete can reach the subscription.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (responseCallBack != null) {
            responseCallBack.startProgress();
        }

    }

    @Override
    public void onNext(T value) {
        responseCallBack.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("请求出错" + e.getMessage());
        if (e instanceof SocketTimeoutException) {//请求超时
            responseCallBack.onFail("请求超时，请稍后重试");
        } else if (e instanceof ConnectException) {//连接错误
            responseCallBack.onFail("网络连接超时，请重试");
        } else if (e instanceof SSLHandshakeException) {  //安全证书异常
            responseCallBack.onFail("安全证书异常");
        } else if (e instanceof HttpException) {
            // The HTTP status alone picks the text: 504 reports a network problem, 404 a missing
            // address, and any other code, such as 500, gets the generic failure message.
            int code = ((HttpException) e).code();
            if (code == 504) {
                responseCallBack.onFail("网络异常，请检查你的网络状态");
            } else if (code == 404) {
                responseCallBack.onFail("请求地址不存在");
            } else {
                responseCallBack.onFail("请求失败");
            }
        } else if (e instanceof UnknownHostException) {
            responseCallBack.onFail("域名解析失败");
        } else {
            responseCallBack.onFail("error" + e.getMessage());
        }
        if (responseCallBack != null) {
            responseCallBack.cancelProgress();
        }

    }

    @Override
    public void onComplete() {
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();//用于取消网络请求
        }
        if (responseCallBack != null) {
            responseCallBack.cancelProgress();
        }

    }
}
