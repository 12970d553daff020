/*
 * Sends a crowdfunding order address update with a String result. withAddress sets the version,
 * order and address IDs. buildParams adds the version only when it is not empty or -1, removes the
 * inherited entityId, and always adds orderId and addressId.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.util.HashMap;

/**
 * 更新订单地址
 * 
 */
public abstract class UpdateAddressRequest extends PagedRequest<String> {

	/* 
	 * 版本id
	 * */
	protected String tradeEntityId;
	/* 
	 * 订单id
	 * */
	protected String orderId;
	/*
	 * 地址id
	 * */
	protected String addressId; 
			
	public UpdateAddressRequest() {
		super(true);
	}

	public UpdateAddressRequest withAddress(String tradeEntityId, String orderId, String addressId) {
		this.tradeEntityId = tradeEntityId;
		this.orderId = orderId;
		this.addressId = addressId;
		return this;
	}
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		if (!StringUtils.isEmpty(tradeEntityId) && !tradeEntityId.equalsIgnoreCase("-1")) {
			params.put("tradeEntityId", "" + tradeEntityId);
		}
		// The removal runs after the version check, so the returned map never holds entityId, even
		// when tradeEntityId is skipped.
		params.remove("entityId");
		params.put("orderId", "" + orderId);
		params.put("addressId", "" + addressId);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/crowdfundingUpdateAddress.html";
	}
}
