/*
 * Read-only staff record for a service order, built from JSON by createFromJson. star is a float,
 * so a rating such as 4.5 keeps its fraction.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The staff member who took a VIP service order, with the customer's rating (stars).
 */
public class Waiter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String staffName;
	private String portrait;
	private String mobile;
	private float star;

	/**
	 * Gson throws on malformed input; null or empty input gives null.
	 */
	public static Waiter createFromJson(String json) {
		// A new Gson per call with default settings.
		Gson gson = new Gson();
		return gson.fromJson(json, Waiter.class);
	}

	public String getStaffName() {
		return staffName;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getMobile() {
		return mobile;
	}

	public float getStar() {
		return star;
	}
}
