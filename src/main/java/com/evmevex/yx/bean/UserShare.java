package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Reply of userShare: the store share card's avatar, name and QR code image URL.
 */
@Data
public class UserShare implements Serializable {
    @SerializedName("avatar_url")
    public String avatar_url;
    @SerializedName("nick_name")
    public String nick_name;
    /**
     * Any missing key leaves its field null; check each before loading the card.
     */
    @SerializedName("qrcode")
    public String qrcode;
}
