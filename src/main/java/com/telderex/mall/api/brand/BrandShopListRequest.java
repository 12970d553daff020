/*
 * Fetches the shops of an entity as an ArrayList of BrandShop, using BrandShopListTypeToken for
 * the generic type and "shoplist" as the cache key. setEntityId must run before buildParams,
 * because that is where the id comes from.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class BrandShopListRequest extends
		PagedRequest<ArrayList<BrandShop>> {

	protected String entityId;

	public BrandShopListRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/brand/getBrandShop.html";
	}

	@Override
	public String getCacheKey() {
		return "shoplist";
	}

	@Override
	public Type getResultType() {
		return new BrandShopListTypeToken(this).getType();
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// A null entityId goes out as the text "null", because of the empty-string prefix.
		params.put("entityId", "" + entityId);
		return params;
	}

	/**
	 * Returns this so the call can be chained before the request is sent.
	 */
	public BrandShopListRequest setEntityId(String id) {
		this.entityId = id;
		return this;
	}
}
