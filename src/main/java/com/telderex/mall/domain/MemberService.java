/*
 * Pairs a list of services with one service order. The fields are package-private, so code in the
 * same package can reach them without the setters.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

public class MemberService {
	ArrayList<LiuLianService> service;
	LiuLianServiceOrder order;
	
	public ArrayList<LiuLianService> getService() {
		return service;
	}
	public void setService(ArrayList<LiuLianService> service) {
		this.service = service;
	}
	public LiuLianServiceOrder getOrder() {
		return order;
	}
	public void setOrder(LiuLianServiceOrder order) {
		this.order = order;
	}
	
}
