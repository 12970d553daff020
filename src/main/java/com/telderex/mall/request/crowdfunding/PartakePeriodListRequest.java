/*
 * Requests a list of crowdfunding periods as an ArrayList of CrowdfundingPeriod. The error handler
 * is stored as errorChecker, and withTypeAndTrade sets the level type and version ID. buildParams
 * always sends type, sends tradeEntityId only when it is usable, and then removes the inherited
 * entityId.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 即将开奖
 * 
 */
public abstract class PartakePeriodListRequest extends PagedRequest<ArrayList<CrowdfundingPeriod>> {

	protected int type;
	
	protected String tradeEntityId;
	
	public static final int TYPE_FIRST = 1;		// 一级:1 二级:2 三级:3
	public static final int TYPE_SECOND = 2;		// 一级:1 二级:2 三级:3
	public static final int TYPE_THIRD = 3;		// 一级:1 二级:2 三级:3
	
	
	public PartakePeriodListRequest(ErrorHandler errorHandler) {
		super(true);
		errorChecker = errorHandler;
	}

	public PartakePeriodListRequest withTypeAndTrade(int type, String tradeEntityId) {
		this.type = type;
		this.tradeEntityId = tradeEntityId;
		return this;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/partakePeriodList.html";
	}

	@Override
	public String getCacheKey() {
		// Returns the same periodlist key as PartakeRecordRequest, both PastAnnounce requests and
		// SearchProductRequest, whatever type or version is set.
		return "periodlist";
	}

	@Override
	public Type getResultType() {
		return new PartakePeriodTypeToken().getType();
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("type", "" + type);
		// For example, a tradeEntityId of "-1" or "" adds nothing, while "12" adds
		// tradeEntityId=12.
		if (!StringUtils.isEmpty(tradeEntityId) && !tradeEntityId.equalsIgnoreCase("-1")) {
			params.put("tradeEntityId", "" + tradeEntityId);
		}
		params.remove("entityId");
		return params;
	}
}
