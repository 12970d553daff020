/*
 * Groups an order score, a list of Desk entries and a repastDay value held as a long. The class
 * stores them as given and does not convert or check any of them.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

public class PlaceBookRequest {
	//订单积分
	private int orderScore;
	
	//点餐座位集合
	private ArrayList<Desk> desklist;
	
	/**
	 * 就餐日期
	 */
	private long repastDay;
	
	public int getOrderScore() {
		return orderScore;
	}
	
	public void setOrderScore(int orderScore) {
		this.orderScore = orderScore;
	}
	
	public ArrayList<Desk> getDesklist() {
		return desklist;
	}
	
	public void setDesklist(ArrayList<Desk> desklist) {
		this.desklist = desklist;
	}
	
	public long getRepastDay() {
		return repastDay;
	}
	
	public void setRepastDay(long repastDay) {
		this.repastDay = repastDay;
	}
}
