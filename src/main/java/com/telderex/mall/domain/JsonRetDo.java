/*
 * Envelope that reads code, info and sonCode from a JSONObject in parseFromJsonObj. It holds a
 * generic payload that is set separately with setData. The getters override NetError's, so callers
 * see the parsed values.
 */
package com.telderex.mall.domain;

import org.json.JSONObject;

/**
 * Envelope of the older parsers in ResponseParser: the status fields of the reply plus the payload
 * each parser sets. A status field missing from the JSON keeps the defaults of BaseNetError.
 */
public class JsonRetDo<T> extends NetError {
	/**
	 * These are the values until parseFromJsonObj runs: -1 for both codes and empty info.
	 */
	private int code = -1;
	private String info = "";
	private int sonCode = -1;
	private T data;

	public void parseFromJsonObj(JSONObject json) {
		// A null object leaves all three fields at their defaults.
		if (json != null) {
			// optInt falls back to -1 when the key is absent or not a number.
			code = json.optInt("code", -1);
			// optString gives an empty string when the key is missing.
			info = json.optString("info");
			sonCode = json.optInt("sonCode", -1);
		}
	}

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getInfo() {
		return info;
	}

	@Override
	public int getSonCode() {
		return sonCode;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
