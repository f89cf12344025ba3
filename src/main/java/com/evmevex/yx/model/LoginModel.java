/*
 * Builds request parameter maps for the login flows and hands them to NetWorkManager along with
 * the caller's callback. Phone login is sendCode, then checkCode. WeChat login is getAccessToken,
 * which stores the returned WXOpenID in the local database and gives the callback a WXUserInfo,
 * then getWXLoginToken, which remembers the openid that a later savePhone submits with the phone
 * and code. Because openid lives in the instance, savePhone must run on the same LoginModel after
 * getWXLoginToken, or it sends the initial value.
 */
package com.evmevex.yx.model;

import com.evmevex.yx.MyApplication;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.SuperiorInfo;
import com.evmevex.yx.bean.UserInfo;
import com.evmevex.yx.bean.WXOpenID;
import com.evmevex.yx.bean.WXUserInfo;
import com.evmevex.yx.database.DataBaseManager;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 登录相关请求：验证码、手机登录、绑定上级、微信登录
 */
public class LoginModel {

    //微信开放平台的AppID（与MyApplication注册的一致）和AppSecret
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Sent as the secret parameter, next to the app id, in getAccessToken's code exchange.
     */
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    //最近一次微信登录的openid，微信首次登录绑定手机号时一起提交
    private String openid = "";

    //发送验证码
    public void sendCode(String phone, ResponseCallBack<Result<String>> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        NetWorkManager.getInstance().getCode(map, callBack);
    }

    //验证码登录
    public void checkCode(String phone, String code, ResponseCallBack<Result<UserInfo>> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        NetWorkManager.getInstance().checkCode(map, callBack);
    }

    //微信首次登录绑定手机号
    public void savePhone(String phone, String code, ResponseCallBack<Result> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // Sends the openid from the last getWXLoginToken call on this instance.
        map.put("openid", openid);
        NetWorkManager.getInstance().savePhone(map, callBack);
    }

    //绑定上级
    public void saveSuperior(String code, ResponseCallBack<Result> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        NetWorkManager.getInstance().saveSuperior(map, callBack);
    }

    //查询上级
    public void getSuperior(String code, ResponseCallBack<Result<SuperiorInfo>> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        NetWorkManager.getInstance().getSuperior(map, callBack);
    }

    //微信code换access_token和openid（存进数据库），再取微信用户信息
    public void getAccessToken(String code, ResponseCallBack<WXUserInfo> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", WX_APP_ID);
        map.put("secret", WX_APP_SECRET);
        map.put("code", code);
        // The authorization_code grant trades the code argument for an access token and an openid.
        map.put("grant_type", "authorization_code");
        // The Consumer receives the WXOpenID and writes it through the DAO obtained with the
        // application context; callBack is handed on separately.
        NetWorkManager.getInstance().getWXUserInfo(map, new Consumer<WXOpenID>() {
            @Override
            public void accept(WXOpenID wxOpenID) {
                //按openid插入或更新
                DataBaseManager.getInstance().getWXOpenIDDao(MyApplication.getContext()).insertUser(wxOpenID);
            }
        }, callBack);
    }

    //用微信openid向服务器换token
    public void getWXLoginToken(WXUserInfo wxUserInfo, ResponseCallBack<Result> callBack) {
        // Stored before the request, so savePhone can use it even if this login call fails.
        openid = wxUserInfo.openid;
        Map<String, String> map = new HashMap<>();
        map.put("openid", wxUserInfo.openid);
        map.put("nick_name", wxUserInfo.nickname);
        map.put("avatar_url", wxUserInfo.headimgurl);
        NetWorkManager.getInstance().wxLoginYY(map, callBack);
    }
}
