/*
 * Parking data for one shop: charge rule text, the car port, the shop name and the shop id. Every
 * field is a String set and read through plain accessors.
 */
package com.telderex.mall.domain;

/**
 * Field names with underscores, such as charge_rule, match JSON keys when a field-name mapper like
 * Gson fills this class.
 */
public class CarPort {
	//缴费规则
	private String charge_rule;
	//车位
	private String carport;
	//商店名
	private String shopName;
	//商店id
	private String shopId;
	
	public void setCharge_rule(String charge_rule) {
		this.charge_rule = charge_rule;
	}
	public void setCarport(String carport) {
		this.carport = carport;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getCharge_rule() {
		return charge_rule;
	}
	public String getCarport() {
		return carport;
	}
	public String getShopName() {
		return shopName;
	}
	public String getShopId() {
		return shopId;
	}
	
	
}
