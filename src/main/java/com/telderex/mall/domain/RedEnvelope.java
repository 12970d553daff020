/*
 * Pairs one Marketing reference with one Prize, each stored and returned as the same object passed
 * in.
 */
package com.telderex.mall.domain;

public class RedEnvelope {
	
	private Marketing marketing;
	private Prize prize;

	public void setMarketing(Marketing marketing) {
		this.marketing = marketing;
	}
	
	public void setPrize(Prize prize) {
		this.prize = prize;
	}
	
	public Marketing getMarketing() {
		return marketing;
	}

	public Prize getPrize() {
		return prize;
	}
}
