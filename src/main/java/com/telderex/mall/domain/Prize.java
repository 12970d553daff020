/*
 * Carries a picture URL string and an integer score, set and read through plain accessors.
 */
package com.telderex.mall.domain;

public class Prize {

	private String picUrl;
	
	private int score;

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public int getScore() {
		return score;
	}
}
