/*
 * Loads a list of NewEntity objects, typed through EntityListTypeToken, under the cache key
 * "entityList", the same key BrandMemberListRequest returns. No parameters are added beyond the
 * inherited ones.
 */
package com.telderex.mall.api.redenvelope;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Entity 列表
 * */
public abstract class EntityListRequest extends PagedRequest<ArrayList<NewEntity>> {
	public EntityListRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/telderex/loadEntityList.html";
	}

	@Override
	public String getCacheKey() {
		return "entityList";
	}

	@Override
	public Type getResultType() {
		return new EntityListTypeToken(this).getType();
	}
}
