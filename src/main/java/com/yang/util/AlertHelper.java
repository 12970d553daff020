/*
 * Writes the alert's title and message as one warning line through LogUtil.
 */
package com.yang.util;

/**
 * 无界面环境下的提示：工具类中没有Context可用，提示写入日志
 */
public class AlertHelper {

	private AlertHelper() {}

	public static void showAlert(String title, String message) {
		LogUtil.warn(title + ": " + message);
	}

}
