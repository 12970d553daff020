/*
 * Fetches one service order's detail as a LiuLianServiceOrder, cached under the key order.
 * setDetailParams supplies the entity and order ids. buildParams then sends both, plus the current
 * page as toPage.
 */
package com.telderex.mall.net.request.service;

import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ServiceOrderDetailRequest extends PagedRequest<LiuLianServiceOrder> {
	private String entityId;
	private String orderId;
	
	public ServiceOrderDetailRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public ServiceOrderDetailRequest setDetailParams(String entityId, String orderId) {
		this.entityId = entityId;
		this.orderId = orderId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		// Both ids are converted by string concatenation, so unset ids are sent as "null" instead
		// of being left out.
		_params.put("entityId", "" + entityId);
		_params.put("orderId", "" + orderId);
		_params.put("toPage", "" + page);
		return _params;
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/serviceOrder/getServiceOrderDetail.html";
	}

	@Override
	public String getCacheKey() {
		return "order";
	}
	
	@Override
	public Type getResultType() {
		return LiuLianServiceOrder.class;
	}
}
