/*
 * Requests a page of the crowdfunding list as a CrowdfundingList. The version and category IDs
 * come from the constructor or from withTradeAndCategory, and buildParams turns them into filters
 * and drops the inherited entityId. getCacheKey returns null, and the result type is the plain
 * class.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingList;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class CrowdfundingListRequest extends PagedRequest<CrowdfundingList> {
	protected String tradeEntityId;		// 版本id
	protected String categoryId;		// 页面分类
	
	public CrowdfundingListRequest(String tradeEntityId, String categoryId) {
		super(true);
		this.tradeEntityId = tradeEntityId;
		this.categoryId = categoryId;
	}

	public CrowdfundingListRequest withTradeAndCategory(String tradeEntityId, String categoryId) {
		this.tradeEntityId = tradeEntityId;
		this.categoryId = categoryId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// An empty value or "-1" (compared ignoring case) adds nothing, so "-1" means no version
		// filter; any tradeEntityId already in the inherited map is left as it is.
		if (!StringUtils.isEmpty(tradeEntityId) && !tradeEntityId.equalsIgnoreCase("-1")) {
			params.put("tradeEntityId", "" + tradeEntityId);
		}
		params.remove("entityId");
		// An empty categoryId removes the key rather than sending it blank.
		if (!StringUtils.isEmpty(categoryId)) {
			params.put("categoryId", "" + categoryId);
		} else {
			params.remove("categoryId");
		}
		return params;
	}

	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/crowdfundingList.html";
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public Type getResultType() {
		return CrowdfundingList.class;
	}
}
