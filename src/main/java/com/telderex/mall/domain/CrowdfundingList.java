/*
 * Container for crowdfunding list data: categories, periods, recommendations and settings entries,
 * each held as an ArrayList. Every list is null until set. Getters hand back the stored list
 * itself, so changes a caller makes to it show up here too.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

public class CrowdfundingList {

	/**
	 * Field names categorylist, periodlist and configlist are spelled to match the keys a
	 * field-name mapper reads.
	 */
	private ArrayList<CrowdfundingCategory> categorylist;
	private ArrayList<CrowdfundingPeriod> periodlist;
	
	private ArrayList<Recommend> recommends;
	
	private ArrayList<EntitySettingFunc> configlist;
	
	public ArrayList<CrowdfundingCategory> getCategorylist() {
		return categorylist;
	}
	public void setCategorylist(ArrayList<CrowdfundingCategory> categorylist) {
		this.categorylist = categorylist;
	}
	public ArrayList<CrowdfundingPeriod> getPeriodlist() {
		return periodlist;
	}
	public void setPeriodlist(ArrayList<CrowdfundingPeriod> periodlist) {
		this.periodlist = periodlist;
	}
	public ArrayList<Recommend> getRecommends() {
		return recommends;
	}
	public void setRecommends(ArrayList<Recommend> recommends) {
		this.recommends = recommends;
	}
	public ArrayList<EntitySettingFunc> getConfiglist() {
		return configlist;
	}
	public void setConfiglist(ArrayList<EntitySettingFunc> configlist) {
		this.configlist = configlist;
	}
	
}
