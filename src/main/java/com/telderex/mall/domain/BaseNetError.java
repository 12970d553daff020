/*
 * A NetError whose code, info text and sonCode are filled from constructors, a JSONObject or
 * setters. Missing codes default to -1, and an empty info reads back as DEFAULT_ERROR_INFO.
 */
package com.telderex.mall.domain;

import com.yang.util.StringUtils;

import org.json.JSONObject;

public class BaseNetError extends NetError {

	public static final String DEFAULT_ERROR_INFO = "加载失败";
	
	/**
	 * Both codes start at -1, which the JSON parsing also uses whenever a key is missing.
	 */
	private int code = -1;
	private String info = "";
	private int sonCode = -1;
	
	public BaseNetError() {
	}
	
	/**
	 * Leaves sonCode at -1.
	 */
	public BaseNetError(int code, String info) {
		this.code = code;
		this.info = info;
	}
	
	/**
	 * Reads the same keys with the same fallbacks as parseFromJson. A null json leaves every
	 * default untouched. optString gives "" for a missing "info", which getInfo then replaces.
	 */
	public BaseNetError(JSONObject json) {
		if (json!=null) {
			setCode(json.optInt("code", -1));
			setInfo(json.optString("info"));
			setSonCode(json.optInt("sonCode", -1));
			}
	}
	
	/**
	 * Overwrites all three fields from json. A null json keeps the current values.
	 */
	public void parseFromJson(JSONObject json) {
		if (json!=null) {
	    setCode(json.optInt("code", -1));
		setInfo(json.optString("info"));
		setSonCode(json.optInt("sonCode", -1));
		}
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setSonCode(int sonCode) {
		this.sonCode = sonCode;
	}

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getInfo() {
		// A null or empty info falls back to DEFAULT_ERROR_INFO, so callers always get display
		// text. For example, json without "info" yields 加载失败.
		return StringUtils.isEmpty(info) ? DEFAULT_ERROR_INFO : info;
	}

	@Override
	public int getSonCode() {
		return sonCode;
	}

	
}
