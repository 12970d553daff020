/*
 * Reads and writes single primitive values in one preferences file named "Default". Every call
 * resolves that file again through getPreferences. Writes go through apply(), which updates memory
 * at once and saves to disk asynchronously.
 */
package com.yang.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * 保存一次性数据的快速方法，如：是否要开启启动页，登录标志等
 */
@SuppressLint("InlinedApi")
public class PreferenceStore {
	
	private PreferenceStore() {}
	
	//默认编辑模式
	public static SharedPreferences getPreferences(Context c) {
		SharedPreferences prefs = null;
		// MODE_MULTI_PROCESS exists only from API level 11, so older versions open the same file
		// with MODE_PRIVATE.
		if (Build.VERSION.SDK_INT >= 11) {
			prefs = c.getSharedPreferences("Default", Context.MODE_MULTI_PROCESS);
		} else {
			prefs = c.getSharedPreferences("Default", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	/**
	 * Each getter returns the default when the key is absent. It throws ClassCastException if the
	 * key holds a different type.
	 */
	public static String getString(String key, String defaultValue, Context c) {
		return getPreferences(c).getString(key, defaultValue);
	}

	public static int getInt(String key, int defaultValue, Context c) {
		return getPreferences(c).getInt(key, defaultValue);
	}

	public static long getLong(String key, long defaultValue, Context c) {
		return getPreferences(c).getLong(key, defaultValue);
	}

	public static float getFloat(String key, float defaultValue, Context c) {
		return getPreferences(c).getFloat(key, defaultValue);
	}

	public static boolean getBoolean(String key, boolean defaultValue, Context c) {
		return getPreferences(c).getBoolean(key, defaultValue);
	}
	
	
	/**
	 * Each call returns a new editor, so edits must be applied on that same editor instance.
	 */
	public static SharedPreferences.Editor getEditor(Context c) {
		return getPreferences(c).edit();
	}

	/**
	 * apply() returns before the disk write finishes, but later reads already see the value.
	 */
	public static void putString(String key, String value, Context c) {
		getEditor(c).putString(key, value).apply();
	}

	public static void putInt(String key, int value, Context c) {
		getEditor(c).putInt(key, value).apply();
	}

	public static void putLong(String key, long value, Context c) {
		getEditor(c).putLong(key, value).apply();
	}

	public static void putFloat(String key, float value, Context c) {
		getEditor(c).putFloat(key, value).apply();
	}

	public static void putBoolean(String key, boolean value, Context c) {
		getEditor(c).putBoolean(key, value).apply();
	}

	public static void remove(String key, Context c) {
		getEditor(c).remove(key).apply();
	}

	/**
	 * Removes every key in the "Default" file, not just those written through this class.
	 */
	public static void clearPrefs(Context c) {
		getEditor(c).clear().apply();
	}
	
}
