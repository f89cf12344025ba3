package com.evmevex.yx.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's oauth2/access_token reply, also stored in the Room table WXOpenID (wxopenid in the DAO's
 * queries) keyed by openid.
 */
@Entity
public class WXOpenID {
    @SerializedName("access_token")
    public String accessToken;
    /**
     * Seconds the access token stays valid.
     */
    @SerializedName("expires_in")
    public Integer expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    /**
     * openid is the primary key, so one row per WeChat user; storing the same openid again targets
     * that row.
     */
    @PrimaryKey
    @SerializedName("openid")
    public String openid;
    @SerializedName("scope")
    public String scope;
    @SerializedName("unionid")
    public String unionid;
}
