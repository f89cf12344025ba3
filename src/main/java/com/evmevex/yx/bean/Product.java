/*
 * Models one JSON response as a tree of Gson-bound objects: a user record plus a paged product
 * list whose entries each carry images, category links, two prices and remaining stock. Gson fills
 * the fields by reflection, matching each @SerializedName key to its field, and Lombok's @Data
 * adds accessors, equals, hashCode and toString. Every nested class implements Serializable, so a
 * filled Product can pass through Java serialization as a whole.
 */
package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class Product implements Serializable {

    @SerializedName("user")
    public UserDTO user;
    /**
     * Either field stays null when its key is missing from the JSON, so callers must check it
     * before reading.
     */
    @SerializedName("productList")
    public ProductListDTO productList;

    @NoArgsConstructor
    @Data
    public static class UserDTO implements Serializable {

        @SerializedName("id")
        public Integer id;
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("avatar_url")
        public String avatarUrl;
        @SerializedName("status")
        public Integer status;
        @SerializedName("level_id")
        public Integer levelId;
        @SerializedName("hashid")
        public String hashid;
        @SerializedName("status_name")
        public String statusName;
    }

    /**
     * Holds the paging values exactly as sent; nothing here computes them or checks them against
     * the size of data.
     */
    @NoArgsConstructor
    @Data
    public static class ProductListDTO implements Serializable {

        @SerializedName("current_page")
        public Integer currentPage;
        @SerializedName("first_page_url")
        public String firstPageUrl;
        @SerializedName("from")
        public Integer from;
        @SerializedName("last_page")
        public Integer lastPage;
        @SerializedName("last_page_url")
        public String lastPageUrl;
        /**
         * Typed as Object rather than String, so Gson keeps a JSON null as null and a string as a
         * String; callers must cast it or call toString.
         */
        @SerializedName("next_page_url")
        public Object nextPageUrl;
        @SerializedName("path")
        public String path;
        @SerializedName("per_page")
        public Integer perPage;
        @SerializedName("prev_page_url")
        public Object prevPageUrl;
        @SerializedName("to")
        public Integer to;
        @SerializedName("total")
        public Integer total;
        /**
         * Gson creates an ArrayList for this List: an absent key leaves null, and an empty array
         * gives an empty list.
         */
        @SerializedName("data")
        public List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO implements Serializable {

            @SerializedName("id")
            public Integer id;
            @SerializedName("name")
            public String name;
            /**
             * A single object, not a list, so a JSON array under "images" makes Gson fail.
             */
            @SerializedName("images")
            public ImagesDTO images;
            @SerializedName("category_activity")
            public List<CategoryDTO> categoryActivity;
            @SerializedName("agent_price")
            public AgentPriceDTO agentPrice;
            @SerializedName("market_price")
            public MarketPriceDTO marketPrice;
            @SerializedName("surplus_stock")
            public Integer surplusStock;

            @NoArgsConstructor
            @Data
            public static class ImagesDTO implements Serializable {

                @SerializedName("product_id")
                public Integer productId;
                @SerializedName("src")
                public String src;
            }

            @NoArgsConstructor
            @Data
            public static class AgentPriceDTO implements Serializable {

                @SerializedName("product_id")
                public Integer productId;
                /**
                 * Kept as text as sent, so any arithmetic needs parsing first.
                 */
                @SerializedName("price")
                public String price;
            }

            @NoArgsConstructor
            @Data
            public static class MarketPriceDTO implements Serializable {

                @SerializedName("product_id")
                public Integer productId;
                @SerializedName("price")
                public String price;
            }

            @NoArgsConstructor
            @Data
            public static class CategoryDTO implements Serializable {

                /**
                 * Nothing here checks productId against the parent entry's id.
                 */
                @SerializedName("product_id")
                public Integer productId;
                @SerializedName("type_id")
                public Integer typeId;
                @SerializedName("type")
                public TypeDTO type;
            }

            @NoArgsConstructor
            @Data
            public static class TypeDTO implements Serializable  {

                @SerializedName("id")
                public Integer id;
                @SerializedName("identification")
                public String identification;
            }
        }
    }
}
