/*
 * Requests past announced periods as an ArrayList of CrowdfundingPeriod. setParams fills the type
 * and relation ID. buildParams always sends type, sends relationId only when it is not empty or
 * -1, and removes the inherited entityId.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 往期揭晓
 * 
 */
public abstract class PastAnnounceRelationRequest extends PagedRequest<ArrayList<CrowdfundingPeriod>> {

	protected int type;
	
	protected String relationId;
	
	public static final int TYPE_FIRST = 1;		// 一级:1 二级:2 三级:3
	public static final int TYPE_SECOND = 2;		// 一级:1 二级:2 三级:3
	public static final int TYPE_THIRD = 3;		// 一级:1 二级:2 三级:3
	
	
	public PastAnnounceRelationRequest() {
		super(true);
	}

	public PastAnnounceRelationRequest setParams(int type, String relationId) {
		this.type = type;
		this.relationId = relationId;
		return this;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/crowdfundingPastAnnounceList.html";
	}

	@Override
	public String getCacheKey() {
		// Returns the same periodlist key as PastAnnounceTypeRequest, which calls the same
		// endpoint with the same parameters.
		return "periodlist";
	}

	@Override
	public Type getResultType() {
		return new PastAnnounceRelationTypeToken().getType();
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// type is sent as 0 unless setParams was called first.
		params.put("type", "" + type);
		// A relationId of "-1" adds no relation filter, and neither does an empty one.
		if (!StringUtils.isEmpty(relationId) && !relationId.equalsIgnoreCase("-1")) {
			params.put("relationId", "" + relationId);
		}
		params.remove("entityId");
		return params;
	}
}
