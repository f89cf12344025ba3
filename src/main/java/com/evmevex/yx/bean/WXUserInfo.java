/*
 * Gson target for WeChat's user-info reply; each field maps one JSON key through @SerializedName.
 */
package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * WeChat's sns/userinfo reply. sex: 1 male, 2 female, 0 unknown.
 */
public class WXUserInfo {
    @SerializedName("openid")
    public String openid;
    @SerializedName("nickname")
    public String nickname;
    /**
     * Boxed, so a missing sex key stays null rather than reading as 0.
     */
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("headimgurl")
    public String headimgurl;
    /**
     * A JSON array of strings; Gson leaves it null when the key is absent.
     */
    @SerializedName("privilege")
    public List<String> privilege;
    @SerializedName("unionid")
    public String unionid;
}
