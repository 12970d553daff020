/*
 * Asks the server to call off a member's service order, sending entity id, order id and a
 * description, and expects a String reply. setCallOffParams fills all three and returns the same
 * request for chaining.
 */
package com.telderex.mall.net.request.service;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

public abstract class CallOffOrderRequest extends PagedRequest<String> {
	private String entityId;
	private String serviceDesc;
	private String orderId;

	public CallOffOrderRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		// Both ids go through string concatenation, so an unset id is sent as "null"; serviceDesc
		// is put as is.
		_params.put("entityId", "" + entityId);
		_params.put("orderId", "" + orderId);
		_params.put("serviceDesc", serviceDesc);
		return _params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/serviceOrder/memberCallOffOrder.html";
	}
	
	public CallOffOrderRequest setCallOffParams(String entityId, String serviceDesc, String orderId) {
		this.entityId = entityId;
		this.serviceDesc = serviceDesc;
		this.orderId = orderId;
		return this;
	}
}
