/*
 * Builds the push-ID binding request with a String result; callers set the ID through setPushId
 * before buildParams copies it into the inherited parameter map.
 */
package com.telderex.mall.request.bindpush;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

/**
 * 绑定pushId
 * 
 */
public abstract class BindPushIdRequest extends PagedRequest<String> {

	public BindPushIdRequest(ErrorHandler errorHandler) {
		super(true);
		errorChecker = errorHandler;
	}

	protected String pushId;
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/client/bindPushIdUser.html";
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// String concatenation turns a null pushId into the text "null" rather than leaving the
		// key out.
		params.put("pushId", "" + pushId);
		return params;
	}
	
	public BindPushIdRequest setPushId(String pushId) {
		this.pushId = pushId;
		return this;
	}
}
