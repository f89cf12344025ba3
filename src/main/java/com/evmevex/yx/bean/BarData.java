package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Counts for the bottom bar badges: unread news and items in the shopping bag. Primitive ints, so
 * a missing key reads as 0 and hides its badge.
 */
@Data
public class BarData implements Serializable {
    /**
     * Counts pass through as sent; nothing here bounds them or rejects negatives.
     */
    @SerializedName("news_num")
    public int newsNum;
    @SerializedName("car_num")
    public int carNum;
}
