/*
 * Fetches brand members as an ArrayList of NewEntity, typed through BrandMemberListTypeToken,
 * under the cache key "entityList". buildParams is not overridden, so only the inherited
 * parameters are sent.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class BrandMemberListRequest extends
		PagedRequest<ArrayList<NewEntity>> {

	public BrandMemberListRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/brand/brandMemberList.html";
	}

	@Override
	public String getCacheKey() {
		return "entityList";
	}

	@Override
	public Type getResultType() {
		return new BrandMemberListTypeToken(this).getType();
	}

}
