/*
 * Plain data holder for one review: its id, an activity id, text content, a time value, a star
 * count and the reviewing user.
 */
package com.telderex.mall.domain;

public class Appraise {
	/**
	 * 用户评论Id
	 */
	private int evaluateId;
	/**
	 * 活动id
	 */
	private int activityId;
	/**
	 * 评论内容
	 */
	private String content;
	/**
	 * 评论时间
	 */
	private long evaluateTime;
	
	/**
	 * The user who wrote the review; it stays null until setUser is called.
	 */
	private LiuLianUserInfo user;

	/**
	 * Star count as given by the caller; no range is checked here.
	 */
	private int star;
	
	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEvaluateId(int evaluateId) {
		this.evaluateId = evaluateId;
	}

	public void setEvaluateTime(long evaluateTime) {
		this.evaluateTime = evaluateTime;
	}

	public void setUser(LiuLianUserInfo user) {
		this.user = user;
	}

	public int getActivityId() {
		return activityId;
	}

	public String getContent() {
		return content;
	}

	public int getEvaluateId() {
		return evaluateId;
	}

	public long getEvaluateTime() {
		return evaluateTime;
	}

	public LiuLianUserInfo getUser() {
		return user;
	}

	
	
	
	
}
