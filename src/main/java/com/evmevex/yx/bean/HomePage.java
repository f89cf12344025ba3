/*
 * Gson-mapped model of the home page response: the current user, their superior user, banner items
 * and product categories, with each category holding its products and their image and agent price.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and every nested type is
 * Serializable so the whole tree can go through Java serialization.
 */
package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomePage implements Serializable {
    /**
     * Every field uses a wrapper or reference type, so a key missing from the JSON leaves null
     * rather than 0, and callers must check before unboxing.
     */
    @SerializedName("user")
    public UserDTO user;
    @SerializedName("superiorUser")
    public SuperiorUserDTO superiorUser;
    @SerializedName("banner")
    public List<BannerDTO> banner;
    @SerializedName("productCat")
    public List<ProductCatDTO> productCat;

    @Data
    public static class UserDTO implements Serializable {
        @SerializedName("id")
        public Integer id;
        @SerializedName("superior_id")
        public Integer superiorId;
        @SerializedName("avatar_url")
        public String avatarUrl;
        @SerializedName("status")
        public Integer status;
        @SerializedName("code")
        public String code;
        /**
         * Declared as Object, unlike the String name in SuperiorUserDTO, so Gson fills it with a
         * String, Double, LinkedTreeMap or null depending on the JSON value, and readers must
         * check the runtime type.
         */
        @SerializedName("name")
        public Object name;
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("level_id")
        public Integer levelId;
        @SerializedName("hashid")
        public String hashid;
        @SerializedName("status_name")
        public String statusName;
        @SerializedName("level")
        public LevelDTO level;

        @Data
        public static class LevelDTO implements Serializable {
            @SerializedName("id")
            public Integer id;
            @SerializedName("name")
            public String name;
            @SerializedName("hashid")
            public String hashid;
        }
    }

    @Data
    public static class SuperiorUserDTO implements Serializable {
        @SerializedName("id")
        public Integer id;
        @SerializedName("superior_id")
        public Integer superiorId;
        @SerializedName("avatar_url")
        public String avatarUrl;
        @SerializedName("status")
        public Integer status;
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("level_id")
        public Integer levelId;
        @SerializedName("hashid")
        public String hashid;
        @SerializedName("status_name")
        public String statusName;
        @SerializedName("level")
        public LevelDTOX level;

        /**
         * Same three fields as UserDTO.LevelDTO but a separate type, so a level object from one
         * user can't be assigned to the other without copying.
         */
        @Data
        public static class LevelDTOX implements Serializable {
            @SerializedName("id")
            public Integer id;
            @SerializedName("name")
            public String name;
            @SerializedName("hashid")
            public String hashid;
        }
    }


    @Data
    public static class BannerDTO implements Serializable,BaseBannerInfo {
        @SerializedName("id")
        public Integer id;
        @SerializedName("image")
        public String image;
        @SerializedName("type")
        public Integer type;
        @SerializedName("product_id")
        public Integer productId;
        @SerializedName("hashid")
        public String hashid;

        // The banner item itself is handed to the image loader
        @Override
        public BannerDTO getXBannerUrl() {
            // The return type narrows the interface method's, so code holding a BannerDTO reads
            // the image, type and product id without a cast.
            return this;
        }

        @Override
        public String getXBannerTitle() {
            // No caption is supplied by the item.
            return null;
        }
    }

    @Data
    public static class ProductCatDTO implements Serializable {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("style_type")
        public Integer styleType;
        @SerializedName("image")
        public String image;
        @SerializedName("href_type")
        public Integer hrefType;
        @SerializedName("product_id")
        public Integer productId;
        /**
         * The key is camelCase, unlike the snake_case keys elsewhere; it must match the JSON
         * exactly or Gson leaves the list null.
         */
        @SerializedName("productList")
        public List<ProductDTO> productList;

    }

    @Data
    public static class ProductDTO implements Serializable {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        /**
         * Mapped as one object despite the plural name, so a JSON array here makes Gson fail the
         * whole parse.
         */
        @SerializedName("images")
        public ImagesDTO images;
        @SerializedName("agent_price")
        public AgentPriceDTO agentPrice;
    }

    @Data
    public static class ImagesDTO implements Serializable {
        @SerializedName("product_id")
        public Integer productId;
        @SerializedName("src")
        public String src;
    }

    @Data
    public static class AgentPriceDTO implements Serializable {
        @SerializedName("product_id")
        public Integer productId;
        /**
         * Kept as the server's text; parse it before doing arithmetic or comparing prices
         * numerically.
         */
        @SerializedName("price")
        public String price;
    }
}
