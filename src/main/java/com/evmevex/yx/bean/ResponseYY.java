/*
 * A generic response envelope that pairs an integer status and a message with a typed payload.
 */
package com.evmevex.yx.bean;

/**
 * @Description : 自定义返回类型
 */
public class ResponseYY<T> {
    public int status;
    public String msg;
    public T data;
}
