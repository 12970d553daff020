/*
 * Gathers an int rate, user identity and level strings, a current score and a list of payment type
 * strings. All are plain fields with matching accessors and no logic.
 */
package com.telderex.mall.domain;

import java.util.List;

public class ScoreRechargeDo {
	
	
	
	/**
	 * An int, so a fractional rate cannot be stored here; no conversion using it appears in this
	 * class.
	 */
	private int rate;
	private String nickName;
	private String userId;
	private String levelName;
	private int score;
	private String member_name;
	private String portrait;
	private String mobile;
	/**
	 * Typed as List, so any List implementation is accepted; the setter keeps the caller's
	 * reference rather than a copy.
	 */
	private List<String> support_pay_type;
	
	
	public void setRate(int rate) {
		this.rate = rate;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setSupport_pay_type(List<String> support_pay_type) {
		this.support_pay_type = support_pay_type;
	}
	
	public int getRate() {
		return rate;
	}
	public String getNickName() {
		return nickName;
	}
	public String getUserId() {
		return userId;
	}
	public String getLevelName() {
		return levelName;
	}
	public int getScore() {
		return score;
	}
	public String getMember_name() {
		return member_name;
	}
	public String getPortrait() {
		return portrait;
	}
	public String getMobile() {
		return mobile;
	}
	public List<String> getSupport_pay_type() {
		return support_pay_type;
	}

}
