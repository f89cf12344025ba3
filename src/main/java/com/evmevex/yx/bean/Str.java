/*
 * Holds a single integer in a field named str and has no other behavior.
 */
package com.evmevex.yx.bean;

public class Str {
    public int str;
}
