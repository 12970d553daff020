/*
 * Membership record in one mall or brand. level and score are public fields that callers may read
 * or write directly; score also has a getter, level does not. rate is points per yuan, so with
 * rate 100, 250 points pay 2.5 yuan.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

/**
 * The user's membership of one mall or brand: level and points there, and the rate at which
 * those points pay (points per yuan).
 */
public class Member implements Serializable {

	private static final long serialVersionUID = 1L;

	public int level;
	public int score;
	private String entityId;
	private String entityName;
	private int type;
	private String pic;
	private String logo;
	/**
	 * Held apart from score; this class never combines the two.
	 */
	private int memberScore;
	private double rate;

	public int getScore() {
		return score;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public int getType() {
		return type;
	}

	public String getPic() {
		return pic;
	}

	public String getLogo() {
		return logo;
	}

	public int getMemberScore() {
		return memberScore;
	}

	public double getRate() {
		return rate;
	}
}
