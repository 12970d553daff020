/*
 * Bundles a period with its member list and a coin object into one serializable holder. The
 * accessors only store and return references, so the nested objects stay shared with whoever set
 * them.
 */
package com.telderex.mall.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class CrowdfundingPeriodInfo implements Serializable {
	private TelderexCoin telderexCoin;
	private ArrayList<Member> memberlist;
	private CrowdfundingPeriod period;

	public TelderexCoin getTelderexCoin() {
		return telderexCoin;
	}

	public void setTelderexCoin(TelderexCoin telderexCoin) {
		this.telderexCoin = telderexCoin;
	}

	public ArrayList<Member> getMemberlist() {
		return memberlist;
	}

	public void setMemberlist(ArrayList<Member> memberlist) {
		this.memberlist = memberlist;
	}

	public CrowdfundingPeriod getPeriod() {
		return period;
	}

	public void setPeriod(CrowdfundingPeriod period) {
		this.period = period;
	}

	@Override
	public String toString() {
		// Prints each part through its own toString, so the output includes the full period dump.
		return "CrowdfundingPeriodInfo{" + "telderexCoin=" + telderexCoin + ", memberlist=" + memberlist + ", period="
				+ period + '}';
	}
}
