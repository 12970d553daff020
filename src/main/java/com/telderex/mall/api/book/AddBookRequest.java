/*
 * Sends a booking made of eight text fields, all set together through setBookRequestDetails, and
 * reads the reply as a plain String. buildParams copies every field into the map under its own
 * name. getCacheKey returns null, unlike the list requests, which return a fixed key.
 */
package com.telderex.mall.api.book;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class AddBookRequest extends
		PagedRequest<String> {

	/**
	 * These fields are protected, so subclasses can set them directly instead of calling
	 * setBookRequestDetails.
	 */
	protected String entityId;
	protected String shopId;
	protected String repastDay;
	protected String peopleNum;
	protected String nickName;
	protected String deskId;
	protected String remark;
	protected String sex;
	
	public AddBookRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/book/addBookRequest.html";
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public Type getResultType() {
		return String.class;
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// Each value is prefixed with an empty string, so a field left null goes out as the text
		// "null" instead of being skipped.
		params.put("entityId", "" + entityId);
		params.put("shopId", "" + shopId);
		params.put("repastDay", "" + repastDay);
		params.put("peopleNum", "" + peopleNum);
		params.put("nickName", "" + nickName);
		params.put("deskId", ""+deskId);
		params.put("remark", ""+remark);
		params.put("sex", ""+sex);
		return params;
	}
	
	/**
	 * The arguments follow the field order. Returns this for chaining.
	 */
	public AddBookRequest setBookRequestDetails(String entityId,String shopId,String repastDay,
								String peopleNum,String nickName,String deskId,String remark,String sex){
		this.entityId = entityId;
		this.shopId = shopId;
		this.repastDay = repastDay;
		this.peopleNum = peopleNum;
		this.nickName = nickName;
		this.deskId = deskId;
		this.remark = remark;
		this.sex = sex;
		
		return this;
	}

}
