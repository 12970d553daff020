package com.telderex.mall.domain;

import java.util.ArrayList;

/**
 * Crowdfunding list section of EntityDetail, paired with a link. Both fields stay null if the
 * source leaves them out.
 */
public class GrabTreasures {
	private ArrayList<CrowdfundingPeriod> periodlist;/* 夺宝奖品列表 */
	private String url;

	/**
	 * 获取periodlist值.
	 * 
	 * @return periodlist
	 */
	public ArrayList<CrowdfundingPeriod> getPeriodlist() {
		return periodlist;
	}

	/**
	 * 设置periodlist值.
	 * 
	 * @param periodlist
	 */
	public void setPeriodlist(ArrayList<CrowdfundingPeriod> periodlist) {
		this.periodlist = periodlist;
	}

	/**
	 * 获取url值.
	 * 
	 * @return url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置url值.
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
