/*
 * Requests crowdfunding partake records as an ArrayList of CrowdfundingPeriod. setParams sets the
 * type and period ID. buildParams always sends type, sends periodId only when it is not empty or
 * -1, and drops the inherited entityId.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的众筹商品
 * 
 */
public abstract class PartakeRecordRequest extends PagedRequest<ArrayList<CrowdfundingPeriod>> {

	private int type;
	
	private String periodId;
	public PartakeRecordRequest() {
		super(true);
	}
	
	public PartakeRecordRequest setParams(int type, String periodId) {
		this.type = type;
		this.periodId = periodId;
		return this;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/crowdfundPartakeRecordList.html";
	}

	@Override
	public String getCacheKey() {
		// Returns the same periodlist key as the other period list requests in this package,
		// whatever type or period is set.
		return "periodlist";
	}

	@Override
	public Type getResultType() {
		return new PartakeRecordTypeToken().getType();
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("type", "" + type);
		if (!StringUtils.isEmpty(periodId) && !periodId.equalsIgnoreCase("-1")) {
			// A periodId of "-1" adds nothing, the same as an empty one.
			params.put("periodId", "" + periodId);
		}
		params.remove("entityId");
		return params;
	}
}
