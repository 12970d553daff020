/*
 * Holds one delivery address as a plain bean that is Serializable, so it can be passed whole.
 * addressId has a getter and no setter, so this code never assigns it; it is filled in only by
 * reflection or deserialization.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

/**
 * A delivery address of the user. tacit is 1 for the default address.
 */
public class Address implements Serializable {

	/**
	 * Pinned at 1L so serialized copies keep matching while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private long addressId;
	private String userId;
	private String userName;
	private String mobile;
	private String address;
	/**
	 * An int, so it is 0 when never set, which does not mark the default.
	 */
	private int tacit;

	public long getAddressId() {
		return addressId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getTacit() {
		return tacit;
	}

	public void setTacit(int tacit) {
		this.tacit = tacit;
	}
}
