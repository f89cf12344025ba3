/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.evmevex.yx.utils;

public class FlashUtils {

}
