/*
 * Searches crowdfunding products and returns an ArrayList of CrowdfundingPeriod through its type
 * token. withSearchParams takes the type first, then the name, relation and classification.
 * buildParams always sends the name and type, sends relationId only when it is not empty or -1,
 * sends classifyId as given, and removes the inherited entityId.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索
 * 
 */
public abstract class SearchProductRequest extends PagedRequest<ArrayList<CrowdfundingPeriod>> {

	private String productName;
	private String relationId;
	private String classifyId;
	private int type;		// 一级:1 二级:2 三级:3
	
	public static final int TYPE_FIRST = 1;		// 一级:1 二级:2 三级:3
	public static final int TYPE_SECOND = 2;		// 一级:1 二级:2 三级:3
	public static final int TYPE_THIRD = 3;		// 一级:1 二级:2 三级:3
	
	public SearchProductRequest() {
		super(true);
	}

	
	public SearchProductRequest withSearchParams(int type, String productName, String relationId, String classifyId) {
		this.productName = productName;
		this.relationId = relationId;
		this.classifyId = classifyId;
		this.type = type;
		return this;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/searchProductList.html";
	}

	@Override
	public String getCacheKey() {
		// Returns the same periodlist key as the other period list requests in this package.
		return "periodlist";
	}

	@Override
	public Type getResultType() {
		return new SearchProductTypeToken().getType();
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("productName", "" + productName);
		params.put("type", "" + type);
		// An empty relationId or "-1" leaves the relation filter out.
		if (!StringUtils.isEmpty(relationId) && !relationId.equalsIgnoreCase("-1")) {
			params.put("relationId", "" + relationId);
		}
		// classifyId goes in without concatenation, so a null classifyId is stored as a null map
		// value rather than the text "null".
		params.put("classifyId", classifyId);
		params.remove("entityId");
		return params;
	}
}
