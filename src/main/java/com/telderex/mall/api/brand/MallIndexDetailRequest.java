/*
 * Requests the mall index detail and reads it as a single BrandOrMallShow, with no cache key.
 * buildParams starts from the base map and takes out any entityId key.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.domain.BrandOrMallShow;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class MallIndexDetailRequest extends
		PagedRequest<BrandOrMallShow> {

	protected String entityId;
	
	public MallIndexDetailRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}



	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/mall/mallIndexDetail.html";
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public Type getResultType() {
		return BrandOrMallShow.class;
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// the mall detail is requested without an entityId
		params.remove("entityId");
		return params;
	}

	public MallIndexDetailRequest setEntityId(String entityId){
		this.entityId = entityId;
		return this;
	}
}
