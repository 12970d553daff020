/*
 * Read-only profile of the signed-in user. It is built from JSON by createFromJson or by the
 * request that fetches it. Being Serializable, it can be passed between screens whole.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The signed-in user's profile. sex is 0 for male, 1 for female; birthdayTime is in milliseconds.
 */
public class LiuLianUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String nickName;
	private String portrait;
	private String mobile;
	private int sex;
	private long birthdayTime;
	private String invoice;
	private String carNo;

	/**
	 * Gson throws on malformed input; null or empty input gives null.
	 */
	public static LiuLianUserInfo createFromJson(String json) {
		// A new Gson per call with default settings, so the JSON keys must match the field names
		// exactly.
		Gson gson = new Gson();
		return gson.fromJson(json, LiuLianUserInfo.class);
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getMobile() {
		return mobile;
	}

	public int getSex() {
		return sex;
	}

	public long getBirthdayTime() {
		return birthdayTime;
	}

	public String getInvoice() {
		return invoice;
	}

	public String getCarNo() {
		return carNo;
	}
}
