package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Reply of getMine: the signed-in user with level and superior, plus the unhandled order counts
 * of the order centre (own, cloud-warehouse, agent and retail orders).
 */
@Data
public class User implements Serializable {
    /**
     * Null if the reply lacks the user key.
     */
    @SerializedName("user")
    public UserDTO user;
    /**
     * The four counts are boxed Integers: a missing key gives null, not 0, so unbox only after a
     * null check.
     */
    @SerializedName("self_num")
    public Integer selfNum;
    @SerializedName("cloud_num")
    public Integer cloudNum;
    @SerializedName("agent_num")
    public Integer agentNum;
    @SerializedName("retail_num")
    public Integer retailNum;

    @Data
    public static class UserDTO implements Serializable {
        @SerializedName("id")
        public Integer id;
        @SerializedName("level_id")
        public Integer levelId;
        @SerializedName("name")
        public String name;
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("avatar_url")
        public String avatarUrl;
        /**
         * level may also be null if the reply omits it; check it before reading level.name.
         */
        @SerializedName("level")
        public LevelDTO level;
        /**
         * Null for a user without a superior.
         */
        @SerializedName("superior")
        public SuperiorDTO superior;

        @Data
        public static class LevelDTO implements Serializable {
            @SerializedName("name")
            public String name;
        }

        @Data
        public static class SuperiorDTO implements Serializable {
            @SerializedName("nick_name")
            public String nickName;
        }
    }
}
