/*
 * Sends a service-order appraisal made of entity id, order id, star rating and description, and
 * expects a String reply. The values must be set through setAppraiseParams before buildParams
 * runs. Until then the ids read null and serviceStar reads 0.
 */
package com.telderex.mall.net.request.service;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

public abstract class AppraiseOrderRequest extends PagedRequest<String> {
	private String entityId;
	private String serviceDesc;
	private String orderId;
	private int serviceStar;
	
	public AppraiseOrderRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("entityId", "" + entityId);
		_params.put("orderId", "" + orderId);
		// Any int passes through unchanged as decimal text, so a rating of 4 becomes "4".
		_params.put("serviceStar", "" + serviceStar);
		_params.put("serviceDesc", serviceDesc);
		return _params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/serviceOrder/appRaiseOrder.html";
	}

	public AppraiseOrderRequest setAppraiseParams(String entityId, String serviceDesc, String orderId, int serviceStar) {
		this.entityId = entityId;
		this.serviceDesc = serviceDesc;
		this.orderId = orderId;
		this.serviceStar = serviceStar;
		return this;
	}
}
