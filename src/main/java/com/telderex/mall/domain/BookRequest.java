/*
 * Carries one table booking as read from a reply. Every field has only a getter except status,
 * whose setter lets the client change the state in place without reloading the booking.
 */
package com.telderex.mall.domain;

/**
 * A table booking of the user. status: 0 cancelled, 1 booked (can be cancelled), 2 done.
 */
public class BookRequest {
	private long id;
	private String entityId;
	private String shopName;
	private String nickName;
	private int peopleNum;
	private long repastDayTime;
	private String remark;
	private String deskType;
	private String deskName;
	private int status;

	public long getId() {
		return id;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getNickName() {
		return nickName;
	}

	public int getPeopleNum() {
		return peopleNum;
	}

	public long getRepastDayTime() {
		return repastDayTime;
	}

	public String getRemark() {
		return remark;
	}

	public String getDeskType() {
		return deskType;
	}

	public String getDeskName() {
		return deskName;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * No check on the value: anything outside 0, 1 and 2 is stored as given.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
}
