package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Reply of the news list: the total unread count, the unread counts of order, tips (cozy) and
 * wallet messages, and one page of news.
 */
@Data
public class YYMessage implements Serializable {
    /**
     * The counts are boxed: a missing key gives null, not 0.
     */
    @SerializedName("num")
    public Integer num;
    @SerializedName("order_num")
    public Integer orderNum;
    @SerializedName("cozy_num")
    public Integer cozyNum;
    @SerializedName("wallet_num")
    public Integer walletNum;
    /**
     * newsList is null when the key is missing; check it before reading data.
     */
    @SerializedName("newsList")
    public NewsListDTO newsList;

    @Data
    public static class NewsListDTO implements Serializable {
        /**
         * Null if the key is missing; no news gives an empty list.
         */
        @SerializedName("data")
        public List<DataDTO> data;

        @Data
        public static class DataDTO implements Serializable {
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;
            /**
             * createdAt is kept as the server's text; nothing here parses it.
             */
            @SerializedName("created_at")
            public String createdAt;
        }
    }
}
