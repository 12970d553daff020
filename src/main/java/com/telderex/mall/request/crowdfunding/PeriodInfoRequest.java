/*
 * Requests the details of one crowdfunding period as a CrowdfundingPeriodInfo. withIds sets the
 * version, relation and period IDs. buildParams adds the version only when it is usable, removes
 * the inherited entityId, and then always adds relationId and periodId. The result type is the
 * plain class because the response is a single object.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingPeriodInfo;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 期信息
 * 
 */
public abstract class PeriodInfoRequest extends PagedRequest<CrowdfundingPeriodInfo> {

	protected String tradeEntityId;		// 版本id
	protected String relationId;
	protected String periodId;		// 期id

	public PeriodInfoRequest() {
		super(true);
	}

	public PeriodInfoRequest withIds(String tradeEntityId, String relationId, String periodId) {
		this.tradeEntityId = tradeEntityId;
		this.relationId = relationId;
		this.periodId = periodId;
		return this;
	}
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// An empty tradeEntityId or "-1" adds no version filter.
		if (!StringUtils.isEmpty(tradeEntityId) && !tradeEntityId.equalsIgnoreCase("-1")) {
			params.put("tradeEntityId", "" + tradeEntityId);
		}
		params.remove("entityId");
		// No check is made here, so a null relation or period ID is sent as the text "null".
		params.put("relationId", "" + relationId);
		params.put("periodId", "" + periodId);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/crowdfundingPeriodInfo.html";
	}

	@Override
	public Type getResultType() {
		return CrowdfundingPeriodInfo.class;
	}
}
