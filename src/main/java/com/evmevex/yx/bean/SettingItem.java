/*
 * A name and content string pair, exposed as public fields with no accessors.
 */
package com.evmevex.yx.bean;

public class SettingItem {
    public String name;
    public String content;
}
