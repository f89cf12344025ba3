/*
 * Thin wrapper over android.util.Log that writes every message under the single tag Logger at
 * error, debug, info or verbose level.
 */
package com.evmevex.yx.utils;

import android.util.Log;

public class Logger {

	private final static String TAG = "Logger";

	/**
	 * Log.e
	 */
	public static void e(String msg){
		Log.e(TAG , msg);
	}

	/**
	 * Log.d
	 */
	public static void d(String msg){
		Log.d(TAG , msg);
	}
	/**
	 * Log.i
	 */
	public static void i(String msg){
		Log.i(TAG , msg);
	}
	/**
	 * Log.v
	 */
	public static void v(String msg){
		Log.v(TAG , msg);
	}

}
