/*
 * Serializable holder for a member's score and rate in one entity, with all four values kept as
 * ints.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

/**
 * Implements Serializable so instances can ride in an Intent or Bundle. The public no-argument
 * constructor also lets reflection-based parsers create it.
 */
public class TelderexCoin implements Serializable {
	private int rate;
	private int memberScore;
	private int entityId;
	private int memberId;
	
	public TelderexCoin() {
		
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setMemberScore(int memberScore) {
		this.memberScore = memberScore;
	}

	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public int getRate() {
		return rate;
	}

	public int getMemberScore() {
		return memberScore;
	}

	public int getEntityId() {
		return entityId;
	}

	public int getMemberId() {
		return memberId;
	}
}
