/*
 * Sends the contact details and address for a period's product order, with a String result.
 * withAddressInfo sets the mobile, name, period ID and address text, and buildParams adds all four
 * to the inherited map without any checks.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

/**
 * 更新订单地址
 * 
 */
public abstract class UpdateOrderAddressRequest extends PagedRequest<String> {

	/* 
	 * 电话号码
	 * */
	protected String mobile;
	/* 
	 * 姓名
	 * */
	protected String nickName;
	/*
	 * 期id
	 * */
	protected String periodId; 
	/*
	 * 地址
	 * */
	protected String address; 
			
	public UpdateOrderAddressRequest() {
		super(true);
	}

	public UpdateOrderAddressRequest withAddressInfo(String mobile, String nickName, String periodId, String address) {
		this.mobile = mobile;
		this.nickName = nickName;
		this.periodId = periodId;
		this.address = address;
		return this;
	}
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// Every value is concatenated, so an unset field is sent as the text "null" rather than
		// being left out.
		params.put("mobile", "" + mobile);
		params.put("nickName", "" + nickName);
		params.put("periodId", "" + periodId);
		params.put("address", "" + address);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/updatePeriodProductOrderAddress.html";
	}
}
