/*
 * Asks the server to text a verification code to one phone number; withPhone must run before the
 * params are built, since buildParams copies the field into the form.
 */
package com.telderex.mall.net.request.login;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

/**
 * 发送短信验证码，手机号登录的第一步。
 */
public abstract class SendVerifyCodeRequest extends PagedRequest<String> {
	protected String phone;

	public SendVerifyCodeRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/user/sendPhoneVerifyCode.html";
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("phone", phone);
		return _params;
	}

	public SendVerifyCodeRequest withPhone(String phone) {
		this.phone = phone;
		return this;
	}
}
