package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters the mini program's payment page needs, under WeChat's own names;
 * "package" is a Java keyword, hence packageX.
 */
public class WechatPayInfo {
    @SerializedName("nonceStr")
    public String nonceStr;
    /**
     * paySign is computed over these values, so pass them on exactly as received.
     */
    @SerializedName("timeStamp")
    public String timeStamp;
    @SerializedName("package")
    public String packageX;
    @SerializedName("paySign")
    public String paySign;
    @SerializedName("signType")
    public String signType;
}
