/*
 * Pages through a member's service order history, decoded as an ArrayList of LiuLianServiceOrder
 * via OrderHistoryTypeToken and cached under the key orderlist. setEntityId must come before
 * buildParams, which sends the entity and the current page as toPage.
 */
package com.telderex.mall.net.request.service;

import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class OrderHistoryRequest extends PagedRequest<ArrayList<LiuLianServiceOrder>> {
	private String entityId;
	
	public OrderHistoryRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public OrderHistoryRequest setEntityId(String entityId) {
		this.entityId = entityId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("entityId", "" + entityId);
		_params.put("toPage", "" + page);
		return _params;
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/serviceOrder/memberOrderHistory.html";
	}

	@Override
	public String getCacheKey() {
		return "orderlist";
	}
	
	@Override
	public Type getResultType() {
		// A TypeToken subclass keeps the list's element type, which a class literal would lose to
		// erasure at runtime.
		return new OrderHistoryTypeToken(this).getType();
	}
}
