package com.evmevex.yx.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Reply of toUpdate: the newest edition name, its release notes and the download page.
 */
@Data
public class APPUpdate implements Serializable {
    /**
     * All three are Strings, so any key missing from the reply leaves its field null.
     */
    @SerializedName("edition")
    public String edition;
    @SerializedName("content")
    public String content;
    @SerializedName("path")
    public String path;
}
