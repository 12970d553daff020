/*
 * Null-safe string helpers: the two checks treat null and zero length alike, and the two
 * converters turn null into an empty string.
 */
package com.yang.util;

/**
 * 字符串工具类
 */
public class StringUtils {

	private StringUtils() {}

	/**
	 * 为null或长度为0时返回true
	 */
	public static boolean isEmpty(CharSequence str) {
		// Only length counts, so whitespace such as "  " is not empty.
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence str) {
		return !isEmpty(str);
	}

	/**
	 * null转为空字符串
	 */
	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/**
	 * 对象的字符串值，null时为空字符串
	 */
	public static String valueOrEmpty(Object obj) {
		return obj == null ? "" : String.valueOf(obj);
	}

}
