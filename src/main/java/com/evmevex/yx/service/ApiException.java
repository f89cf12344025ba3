/*
 * Runtime exception that carries the server's statusCode alongside its message, readable through
 * getCode.
 */
package com.evmevex.yx.service;

/**
 * @Description: 服务器返回的statusCode不是200时的异常
 */
public class ApiException extends RuntimeException {

    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
