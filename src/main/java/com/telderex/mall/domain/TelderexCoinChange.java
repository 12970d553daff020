/*
 * Coin change summary: recharge, exchange and consume values as strings, the list of records, and
 * the member's current score. Each field is read and written only through plain accessors.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

public class TelderexCoinChange {

	private String recharge;
	
	private String exchange;
	
	private String consume;
	
	/**
	 * Record list stays null until setScores is called, so callers must allow for null as well as
	 * an empty list.
	 */
	private ArrayList<TelderexCoinRecord> scores;
	
	/**
	 * Current score as an int, kept apart from the per-record list.
	 */
	private int memberScore;

	public String getRecharge() {
		return recharge;
	}

	public void setRecharge(String recharge) {
		this.recharge = recharge;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getConsume() {
		return consume;
	}

	public void setConsume(String consume) {
		this.consume = consume;
	}

	public ArrayList<TelderexCoinRecord> getScores() {
		return scores;
	}

	public void setScores(ArrayList<TelderexCoinRecord> scores) {
		this.scores = scores;
	}

	public int getMemberScore() {
		return memberScore;
	}

	public void setMemberScore(int memberScore) {
		this.memberScore = memberScore;
	}
}
