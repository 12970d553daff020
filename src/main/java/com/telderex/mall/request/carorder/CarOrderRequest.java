/*
 * Builds the paged car order request whose result is a CarOrderData. setEntity stores the ID used
 * as a filter, and buildParams adds that ID and the current page to the inherited map.
 * getResultType hands the declared type to the parser through CarOrderTypeToken.
 */
package com.telderex.mall.request.carorder;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.park.domain.CarOrderData;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class CarOrderRequest extends PagedRequest<CarOrderData> {


	public CarOrderRequest(ErrorHandler errorHandler) {
		super(true);
		errorChecker = errorHandler;
	}

	
	private String entityId;	// 小区ID
	protected boolean forceRefresh;
	public CarOrderRequest setEntity(String entityId, boolean forceRefresh) {
		this.entityId = entityId;
		this.forceRefresh = forceRefresh;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// An empty or null entityId removes any entityId key already in the inherited map, so no
		// stale filter is sent.
		if (!StringUtils.isEmpty(entityId))
			params.put("entityId", "" + entityId);
		else
			params.remove("entityId");
		// page is not declared in this class, so it comes from the parent; it is sent under the
		// name toPage.
		params.put("toPage", "" +  page);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v2/car/carOrder.html";
	}

	@Override
	public String getCacheKey() {
		return super.getCacheKey();
	}

	@Override
	public Type getResultType() {
		return new CarOrderTypeToken().getType();
	}
}
