/*
 * Serializable class with no fields. createFromJsonObj turns a JSONObject into text and parses it
 * with Gson.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The user who placed a VIP service order (LiuLianServiceOrder.user). No screen reads its fields
 * yet.
 */
public class SimpleUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null for a null object.
	 */
	public static SimpleUserInfo createFromJsonObj(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		// Goes through toString because Gson reads JSON text, not org.json objects.
		return new Gson().fromJson(obj.toString(), SimpleUserInfo.class);
	}
}
