/*
 * Describes a superior account parsed from JSON, including its level as a nested object. Gson maps
 * the snake_case keys to the fields, and Lombok's @Data adds accessors, equals, hashCode and
 * toString.
 */
package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class SuperiorInfo implements Serializable {

    /**
     * id : 45
     * status : 1
     * avatar_url :
     * name :
     * nick_name :
     * level_id : 3
     * hashid : 2Y
     * status_name : live
     * level : {"id":3,"name":"B端客户","hashid":"4"}
     */

    @SerializedName(value = "id")
    public Integer id;
    @SerializedName(value = "status")
    public Integer status;
    @SerializedName(value = "avatar_url")
    public String avatarUrl;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "nick_name")
    public String nickName;
    /**
     * This arrives as its own key, separate from level. Nothing here checks that it equals
     * level.id, although both are 3 in the sample above.
     */
    @SerializedName(value = "level_id")
    public Integer levelId;
    @SerializedName(value = "hashid")
    public String hashid;
    @SerializedName(value = "status_name")
    public String statusName;
    @SerializedName(value = "level")
    public LevelDTO level;

    /**
     * A nested level record. Because it is static, it can be created without an enclosing
     * SuperiorInfo instance.
     */
    @Data
    public static class LevelDTO implements Serializable {
        /**
         * id : 3
         * name : B端客户
         * hashid : 4
         */

        @SerializedName(value = "id")
        public Integer id;
        @SerializedName(value = "name")
        public String name;
        @SerializedName(value = "hashid")
        public String hashid;
    }
}
