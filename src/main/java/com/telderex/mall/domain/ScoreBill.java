/*
 * Read-only points entry. brand is a full NewEntity, orderId may be absent, and score is signed,
 * so -30 records spending 30 points.
 */
package com.telderex.mall.domain;

/**
 * One change of the user's points: the brand it happened at, the order (if any), the points
 * (negative when spent) and a readable type.
 */
public class ScoreBill {
	private NewEntity brand;
	private String orderId;
	private long createTime;
	private int score;
	private String type;

	public NewEntity getBrand() {
		return brand;
	}

	public String getOrderId() {
		return orderId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getScore() {
		return score;
	}

	public String getType() {
		return type;
	}
}
