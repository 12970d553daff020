/*
 * Pairs a returnScore with a memberScore as two ints behind plain accessors; neither value is
 * computed from the other here.
 */
package com.telderex.mall.domain;

public class SupplementScore {
	
	private int returnScore;
	
	private int memberScore;
	
	public void setReturnScore(int returnScore) {
		this.returnScore = returnScore;
	}
	
	public void setMemberScore(int memberScore) {
		this.memberScore = memberScore;
	}
	
	public int getReturnScore() {
		return returnScore;
	}
	
	public int getMemberScore() {
		return memberScore;
	}

}
