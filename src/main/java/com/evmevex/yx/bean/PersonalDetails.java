/*
 * Holds a user profile parsed from JSON. Gson maps the snake_case keys onto the fields, and the
 * class derives a display label from the numeric gender code. Lombok's @Data adds accessors,
 * equals, hashCode and toString.
 */
package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonalDetails implements Serializable {

    /**
     * id : 360
     * nick_name :
     * avatar_url :
     * gender : 2
     * phone :
     * code :
     * status : 1
     * hashid : 9r
     * status_name : live
     */

    @SerializedName(value = "id")
    public Integer id;
    @SerializedName(value = "nick_name")
    public String nickName;
    @SerializedName(value = "avatar_url")
    public String avatarUrl;
    @SerializedName(value = "gender")
    public Integer gender;
    @SerializedName(value = "phone")
    public String phone;
    @SerializedName(value = "code")
    public String code;
    @SerializedName(value = "status")
    public Integer status;
    @SerializedName(value = "hashid")
    public String hashid;
    @SerializedName(value = "status_name")
    public String statusName;
    /**
     * Only getSex fills this field, so it holds the label from the most recent getSex call.
     */
    private String sex;
    public String getSex(){
        // The default label is reset on every call. Codes 1 and 2 get their own labels. A code of
        // 0, a null code, or any other value such as 5 keeps this default.
        sex = "未知";
        if(gender == null)return sex;
        switch (gender) {
            case 0:
                sex = "未知";
                break;
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
        }
        return sex;
    }

}
