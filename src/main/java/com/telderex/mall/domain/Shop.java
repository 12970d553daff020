/*
 * Turns an org.json object into a Shop with four public string fields.
 */
package com.telderex.mall.domain;

import org.json.JSONException;
import org.json.JSONObject;

public class Shop {
	public String shopName;
	public String address;
	public String phone;
	public String brandName;
	/**
	 * Yields null for null input or for a missing brandName, whose getString throws; a missing
	 * address, phone or shopName falls back through optString instead.
	 */
	public static Shop createFromJsonObj(JSONObject jsonObj) {
		Shop shop = null;
		if(jsonObj != null) {
			try {
				shop = new Shop();
				shop.address = jsonObj.optString("address");
				shop.phone = jsonObj.optString("phone");
				shop.shopName = jsonObj.optString("shopName");
				shop.brandName = jsonObj.getString("brandName");
			} catch (JSONException e) {
				e.printStackTrace();
				shop = null;
			}
		}
		return shop;
	}
}
