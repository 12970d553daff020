/*
 * Builds the request that changes a crowdfunding period's step, with a String result. withStep
 * sets all four values. buildParams always sends periodId and step, and adds the address and
 * mobile only for step 3.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

/**
 * 修改众筹状态(填写)
 * 
 */
public abstract class CrowdfundingStepRequest extends PagedRequest<String> {

	/* 
	 * 期ID
	 * */
	protected String periodId;
	/*
	 * 地址id
	 */
	protected String addressId;
	/**
	 * 电话号码
	 */
	protected String mobile;
	/* 
	 * 步骤
	 * */
	protected int step;

	public CrowdfundingStepRequest(ErrorHandler errorHandler) {
		super(true);
		errorChecker = errorHandler;
	}

	public CrowdfundingStepRequest withStep(String periodId, String addressId, String mobile, int step) {
		this.periodId = periodId;
		this.addressId = addressId;
		this.step = step;
		this.mobile = mobile;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("periodId", "" + periodId);
		// Only step 3 carries addressId and mobile; for any other step, such as 1, both keys are
		// removed so values from the inherited map are not sent.
		if (step == 3) {
			params.put("addressId", "" + addressId);
			params.put("mobile", "" + mobile);
		} else {
			params.remove("addressId");
			params.remove("mobile");
		}
		params.put("step", "" + step);
		return params;
	}
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/crowdfundingChangeStep.html";
	}
}
