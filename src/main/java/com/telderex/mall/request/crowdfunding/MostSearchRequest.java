/*
 * Requests the most-searched list as an ArrayList of CrowdSearchHotInfo. withFilters sets the
 * product name, classification ID and relation ID. buildParams always sends the first two, sends
 * the relation ID only when it is set and not -1, and removes the inherited entityId.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdSearchHotInfo;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 最热清单
 * 
 */
public abstract class MostSearchRequest extends PagedRequest<ArrayList<CrowdSearchHotInfo>> {

	private String productName;
	private String classifyId;
	private String relationId;
	
	public static final int TYPE_FIRST = 1;		// 一级:1 二级:2 三级:3
	public static final int TYPE_SECOND = 2;		// 一级:1 二级:2 三级:3
	public static final int TYPE_THIRD = 3;		// 一级:1 二级:2 三级:3
	
	
	public MostSearchRequest() {
		super(true);
	}

	public MostSearchRequest withFilters(String productName, String classifyId, String relationId) {
		this.productName = productName;
		this.classifyId = classifyId;
		this.relationId = relationId;
		return this;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/mostSearchList.html";
	}

	@Override
	public String getCacheKey() {
		// A fixed key that every instance returns, whatever filters it carries.
		return "mostSearchList";
	}

	@Override
	public Type getResultType() {
		return new MostSearchTypeToken().getType();
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// An unset name or classification reaches the map as the text "null", since concatenation
		// does not drop null.
		params.put("productName", "" + productName);
		params.put("classifyId", "" + classifyId);
		if (!StringUtils.isEmpty(relationId) && !relationId.equalsIgnoreCase("-1")) {
			params.put("relationId", "" + relationId);
		}
		params.remove("entityId");	
		return params;
	}
	
}
