package com.evmevex.yx.service;

/**
 * @Description: 请求返回基类
 */

public interface ResponseCallBack<T> {
    /**
     * 请求成功后的回掉
     *
     * @param t 泛型
     */
    void onSuccess(T t);

    /**
     * 请求失败后的回调
     *
     * @param message 返回的信息
     */
    void onFail(String message);

    /**
     * Called on subscribe, before any result arrives.
     */
    void startProgress();

    /**
     * Called once the request ends, by error or completion.
     */
    void cancelProgress();
}
