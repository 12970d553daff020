/*
 * Groups a vipIntroduce string with lists of EntitySettingFunc and NewService entries. introList
 * and serviceList have package access, so code in the same package can read or replace them
 * without going through the accessors.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

public class ServiceSetting {
	/**
	 * 简要介绍
	 */
	private String vipIntroduce;
	/**
	 * 便利设施
	 */
	ArrayList<EntitySettingFunc> introList;
	/**
	 * 套餐
	 */
	ArrayList<NewService> serviceList;
	public String getVipIntroduce() {
		return vipIntroduce;
	}
	public void setVipIntroduce(String vipIntroduce) {
		this.vipIntroduce = vipIntroduce;
	}
	public ArrayList<EntitySettingFunc> getIntroList() {
		return introList;
	}
	public void setIntroList(ArrayList<EntitySettingFunc> introList) {
		this.introList = introList;
	}
	public ArrayList<NewService> getServiceList() {
		return serviceList;
	}
	public void setServiceList(ArrayList<NewService> serviceList) {
		this.serviceList = serviceList;
	}
}
