package com.evmevex.yx.service;

import com.evmevex.yx.bean.WXOpenID;
import com.evmevex.yx.bean.WXUserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * @Description: WeChat API Service Interface
 */
public interface WXAPI {

    //获取微信OpenId
    @GET("oauth2/access_token")
    Observable<WXOpenID> getWXOpenId(@QueryMap Map<String, String> map);

    //获取微信用户信息
    @GET("userinfo")
    Observable<WXUserInfo> getWXUserInfo(@QueryMap Map<String, String> map);
}
