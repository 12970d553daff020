/*
 * Builds an instance from a JSONObject's text through Gson; with no declared fields, every key in
 * the data is ignored.
 */
package com.telderex.server.park.domain;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The trade of a parking payment, as ResponseParser.parseParkTradeInfo reads it from "data".
 * No screen reads its fields yet.
 */
public class ParkTradeInfo {

	/**
	 * Null for a null object.
	 */
	public static ParkTradeInfo createFromJsonObj(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		return new Gson().fromJson(obj.toString(), ParkTradeInfo.class);
	}
}
