/*
 * Write-only node for an order body. It has setters and no getters, so its fields are read only
 * when Gson serializes it, under the names id, type and service_son.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

/**
 * One chosen service of a VIP service order, written out with Gson: the service id and type and
 * the chosen sub-options.
 */
public class PlaceOrderNode {
	private long id;
	private int type;
	private ArrayList<Service_Son> service_son;

	public void setId(long id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The list is stored as given, not copied, so later changes by the caller show in the output.
	 */
	public void setService_son(ArrayList<Service_Son> service_son) {
		this.service_son = service_son;
	}
}
