/*
 * Read-only coin entry: name, readable type, createTime as a long, and a signed score in which -50
 * records spending 50 coins.
 */
package com.telderex.mall.domain;

/**
 * One entry of TelderexCoinChange.scores, the user's coin record list: what it was for, a
 * readable type, when, and the coins (negative when spent).
 */
public class TelderexCoinRecord {
	private String name;
	private String type;
	private long createTime;
	private int score;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getScore() {
		return score;
	}
}
