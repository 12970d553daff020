/*
 * Describes a lucky-draw result that Gson maps from a JSON string. The prize list is read from the
 * key rewardList even though its accessors are named getRewardItemsList and setRewardItemsList, so
 * renaming the field would stop it from being filled. reward_index 0 marks no win, and score and
 * member_score carry the points gained and the remaining total.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

import java.util.ArrayList;

public class LuckyReward {
	
	private ArrayList<LuckyRewardItem> rewardList;
	
	/**
	 * No fallback is used: malformed text makes Gson throw JsonSyntaxException out of this method,
	 * and absent keys leave their fields at 0 or null.
	 */
	public static LuckyReward createFromJson(String jsonObj){
		LuckyReward ret = null;
		
		Gson g = new Gson();
		ret = g.fromJson(jsonObj, LuckyReward.class);
		
		return ret;
	}
	
	private String shop_name;
	private String reward_rule;/*	抽奖规则	*/
	
	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getReward_rule() {
		return reward_rule;
	}

	public void setReward_rule(String reward_rule) {
		this.reward_rule = reward_rule;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public int getReward_index() {
		return reward_index;
	}

	public void setReward_index(int reward_index) {
		this.reward_index = reward_index;
	}

	private String ticket;
	private int reward_index;/*	Int	中奖的奖品序号 ,0=未中奖*/
	
	public ArrayList<LuckyRewardItem> getRewardItemsList() {
		return rewardList;
	}

	public void setRewardItemsList(ArrayList<LuckyRewardItem> rewardItemsList) {
		this.rewardList = rewardItemsList;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getMember_score() {
		return member_score;
	}

	public void setMember_score(int member_score) {
		this.member_score = member_score;
	}

	private int score;/*	Int	变成积分*/
	private int member_score;/*	Int	剩余总积分*/
}
