/*
 * Holder pairing a car number string with a user id string.
 */
package com.telderex.mall.domain;

public class CarNo {
	private String carNo;
	private String userId;
	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getCarNo() {
		return carNo;
	}
	public String getUserId() {
		return userId;
	}
	
	
}
