/*
 * Bundles a UserConfig list, a Member list, a LiuLianUserInfo, a telderexCoin count and a
 * scoreRecharge value into one holder. Each list setter keeps the caller's reference and each
 * getter returns it, so the lists are shared rather than copied. The two ints are stored as given.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

public class UserConfigList {
	private ArrayList<UserConfig> configlist;
	
	private ArrayList<Member> memberlist;
	
	private LiuLianUserInfo user;
	
	private int telderexCoin;
	
	private int scoreRecharge;
	
	public ArrayList<UserConfig> getConfiglist() {
		return configlist;
	}
	public void setConfiglist(ArrayList<UserConfig> configlist) {
		this.configlist = configlist;
	}
	public ArrayList<Member> getMemberlist() {
		return memberlist;
	}
	public void setMemberlist(ArrayList<Member> memberlist) {
		this.memberlist = memberlist;
	}
	
	public LiuLianUserInfo getUser() {
		return user;
	}
	
	public void setUser(LiuLianUserInfo user) {
		this.user = user;
	}
	
	public int getTelderexCoin() {
		return telderexCoin;
	}
	
	public void setTelderexCoin(int telderexCoin) {
		this.telderexCoin = telderexCoin;
	}

	public int getScoreRecharge() {
		return scoreRecharge;
	}

	public void setScoreRecharge(int scoreRecharge) {
		this.scoreRecharge = scoreRecharge;
	}
	
}
