/*
 * Formats millisecond timestamps in the default time zone with a Chinese locale. Every overload
 * ends in format(long, String): the date-only ones use PATTERN_DATE and formatDateTime uses
 * PATTERN_DATE_TIME. At UTC+8, format(0) gives 1970.01.01 and formatDateTime(0) gives 1970.01.01
 * 08:00.
 */
package com.yang.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类，时间均为毫秒
 */
public class DateUtil {

	/** 默认日期格式 */
	public static final String PATTERN_DATE = "yyyy.MM.dd";

	/** 默认日期时间格式 */
	public static final String PATTERN_DATE_TIME = "yyyy.MM.dd HH:mm";

	private DateUtil() {}

	public static String format(long time, String pattern) {
		// SimpleDateFormat is not thread-safe, so a new one per call keeps concurrent callers
		// apart.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}

	public static String format(long time) {
		return format(time, PATTERN_DATE);
	}

	public static String formatDate(long time) {
		return format(time, PATTERN_DATE);
	}

	public static String formatDate(long time, String pattern) {
		return format(time, pattern);
	}

	public static String formatDateTime(long time) {
		return format(time, PATTERN_DATE_TIME);
	}

	public static String formatDateWithPattern(long time, String pattern) {
		return format(time, pattern);
	}

}
