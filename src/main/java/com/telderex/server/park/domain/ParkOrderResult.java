/*
 * Turns a JSONObject into an instance by passing its text through Gson; the class declares no
 * fields, so every key in the object is ignored.
 */
package com.telderex.server.park.domain;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The result of a parking order, as ResponseParser.parseParkOrderResult reads it from "data".
 * No screen reads its fields yet.
 */
public class ParkOrderResult {

	/**
	 * Null for a null object.
	 */
	public static ParkOrderResult createFromJsonObj(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		return new Gson().fromJson(obj.toString(), ParkOrderResult.class);
	}
}
