/*
 * Sends the phone number, SMS code and referrer of the second login step as form params to a fixed
 * URL. Callers set them through withLoginInfo before the request runs, because buildParams reads
 * the fields only when the params are built.
 */
package com.telderex.mall.net.request.login;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

/**
 * 手机号加验证码登录，第二步。data 原样返回：{access_token, refresh_token, token_type, expires_in, user}。
 */
public abstract class PhoneLoginRequest extends PagedRequest<String> {
	protected String phone;
	protected String code;
	protected String referrer;

	public PhoneLoginRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/user/verifyPhone.html";
	}

	@Override
	public HashMap<String, String> buildParams() {
		// An empty referrer is dropped from the form by GsonRequest.
		HashMap<String, String> _params = super.buildParams();
		_params.put("phone", phone);
		_params.put("code", code);
		_params.put("referrer", referrer);
		return _params;
	}

	/**
	 * Returns this so setting the fields chains into the call that starts the request; a null
	 * argument goes into the map as a null value.
	 */
	public PhoneLoginRequest withLoginInfo(String phone, String code, String referrer) {
		this.phone = phone;
		this.code = code;
		this.referrer = referrer;
		return this;
	}
}
