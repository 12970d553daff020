/*
 * Requests a table booking at a shop for an entity and an optional day. setBookParams must run
 * before load, because buildParams reads shop and repastDay. The reply is parsed as
 * PlaceBookRequest.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.domain.PlaceBookRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ShopBookRequest extends PagedRequest<PlaceBookRequest> {

	protected long repastDay;
	protected BrandShop shop;
	protected boolean sendFlag;
	protected String entityId;

	public ShopBookRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public ShopBookRequest setBookParams(String entityId, BrandShop shop, long repastDay){
		this.shop = shop;
		this.repastDay = repastDay;
		// A day asked for is fetched anew: its free desks change as others book.
		this.sendFlag = repastDay > 0;
		this.entityId = entityId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("entityId", "" + entityId);
		// shop must be set, or this throws NullPointerException during load.
		params.put("shopId", "" + shop.getShopId());
		// repastDay of 0 or less leaves the day out of the request.
		if(repastDay > 0){
			params.put("repastDay", "" + repastDay);
		}
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.mall.example/v1/book/placeBookRequest.html";
	}

	@Override
	public String getCacheKey() {
		return super.getCacheKey();
	}

	@Override
	public Type getResultType() {
		return PlaceBookRequest.class;
	}
}
