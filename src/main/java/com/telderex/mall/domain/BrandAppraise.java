/*
 * Holds the text of one appraise-wall message, parsed from JSON by createFromJson.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

/**
 * A message on a brand's appraise wall.
 */
public class BrandAppraise {
	private String content;

	/**
	 * Gson throws on malformed input; null or empty input gives null.
	 */
	public static BrandAppraise createFromJson(String json) {
		// A new Gson per call, so nothing is cached between calls.
		Gson gson = new Gson();
		return gson.fromJson(json, BrandAppraise.class);
	}

	public String getContent() {
		return content;
	}
}
