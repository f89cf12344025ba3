/*
 * A generic response wrapper with a boolean status, numeric codes, a message, a token and a typed
 * payload.
 */
package com.evmevex.yx.bean;

public class Result<T> {

    public Boolean status;
    public int is_superior ;
    public int statusCode;
    public String msg;
    public int newUser;
    public String token;
    public T data;
}
