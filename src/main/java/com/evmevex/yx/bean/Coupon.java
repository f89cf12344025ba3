package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Reply of couponList: the coupons under "data".
 */
@Data
public class Coupon implements Serializable {
    /**
     * Null if the reply has no data key; an empty array gives an empty list.
     */
    @SerializedName("data")
    public List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        @SerializedName("id")
        public Integer id;
        /**
         * 1: usable on all goods; anything else: on part of the goods.
         */
        @SerializedName("type")
        public Integer type;
        /**
         * amount and price are kept as sent text; parse them before any arithmetic, and a missing
         * key leaves null.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public String price;
    }
}
