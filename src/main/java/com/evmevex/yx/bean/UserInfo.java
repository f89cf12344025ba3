package com.evmevex.yx.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The stored login (Room table UserInfo, which the DAO's queries call userinfo: SQL names ignore
 * case; one row at most) and the data of the checkCode reply. type is set locally: 1 phone login,
 * 2 WeChat login. is_superior 2 means the user has no superior yet.
 */
@Entity
public class UserInfo {
    /**
     * Set after parsing; Gson would also fill it from a type key in the reply, as it maps fields
     * by name.
     */
    public int type;
    @PrimaryKey
    @SerializedName("token")
    public String token;
    @SerializedName("is_superior")
    public int is_superior;
}
