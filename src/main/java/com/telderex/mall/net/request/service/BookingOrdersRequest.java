/*
 * Posts a booking to the service-order endpoint as an entity id plus a data string, and expects a
 * String reply. setBookingParams supplies both values and returns this for chaining before the
 * request is sent.
 */
package com.telderex.mall.net.request.service;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

public abstract class BookingOrdersRequest extends PagedRequest<String> {
	private String entityId;
	private String data;
	
	public BookingOrdersRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("entityId", "" + entityId);
		// data is placed in the map as given, with no conversion.
		_params.put("data", data);
		return _params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/serviceOrder/bookingOrders.html";
	}

	public BookingOrdersRequest setBookingParams(String entityId, String data) {
		this.entityId = entityId;
		this.data = data;
		return this;
	}
}
