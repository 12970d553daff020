/*
 * Requests the crowdfunding classification list, which is parsed into an ArrayList of
 * CrowdfundingClassifyInfo through its type token. It adds no parameters beyond the inherited
 * ones.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingClassifyInfo;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取配置信息（版本）
 * 
 */
public abstract class CrowdfundingClassifyRequest extends PagedRequest<ArrayList<CrowdfundingClassifyInfo>> {

	public CrowdfundingClassifyRequest() {
		super(true);
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/loadEntityList.html";
	}

	@Override
	public String getCacheKey() {
		// A fixed key, so every instance returns the same cache key whatever its state.
		return "configlist";
	}

	@Override
	public Type getResultType() {
		return new CrowdfundingClassifyTypeToken().getType();
	}
}
