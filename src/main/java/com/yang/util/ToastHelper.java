/*
 * Keeps one Toast per Context. A repeat call with the same context cancels the pending toast and
 * replaces its text, and a new context creates a fresh toast.
 */
package com.yang.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastHelper {

	private static Toast toast;
	private static Context context;
	
	/**
	 * 显示到Toast，将自动执行Toast.cancel()，解决Toast延时显示问题
	 * @param context
	 * @param text
	 * @return
	 */
	public static Toast showToast(Context context, String text) {
		if(ToastHelper.context == context) {
			toast.cancel();
			toast.setText(text);
		} else {
			ToastHelper.context = context;
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}
		return toast;
	}
	
}
