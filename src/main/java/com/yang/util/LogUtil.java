/*
 * Wraps android.util.Log behind the static enabled switch, which every output path checks. log,
 * info, print, logMessage, logTag and logWithTag all reach log(String, Object) at info level;
 * debug and d write at debug level; warn and error always use TAG.
 */
package com.yang.util;

import android.util.Log;

/**
 * 日志工具类：enabled为false时不输出任何日志，debug为true时输出请求参数等详细日志
 */
public class LogUtil {

	public static final String TAG = "LogUtil";

	/** 日志总开关 */
	public static boolean enabled = true;

	/** 详细日志开关 */
	public static boolean debug = false;

	private LogUtil() {}

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, Object msg) {
		if (enabled) {
			// A Throwable is passed as Log's third argument so its stack trace is printed, with an
			// empty message.
			if (msg instanceof Throwable) {
				// String.valueOf turns a null tag or message into the text "null" rather than
				// throwing.
				Log.i(String.valueOf(tag), "", (Throwable) msg);
			} else {
				Log.i(String.valueOf(tag), String.valueOf(msg));
			}
		}
	}

	public static void logMessage(String msg) {
		log(TAG, msg);
	}

	public static void logTag(String tag, String msg) {
		log(tag, msg);
	}

	public static void logWithTag(String tag, String msg) {
		log(tag, msg);
	}

	public static void print(String msg) {
		log(TAG, msg);
	}

	public static void info(String msg) {
		log(TAG, msg);
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		if (enabled) Log.d(String.valueOf(tag), String.valueOf(msg));
	}

	public static void d(String msg) {
		debug(TAG, msg);
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	public static void warn(String msg) {
		if (enabled) Log.w(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		if (enabled) Log.e(TAG, String.valueOf(msg));
	}

}
