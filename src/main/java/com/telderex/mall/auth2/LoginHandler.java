/*
 * Contract for a login component. It answers which login types it supports and looks up config
 * values. It checks login state for an Activity, handing over a Runnable and a support flag. It
 * takes Activity results by request and result code, and it holds a string result callback and a
 * LoginToken login callback.
 */
package com.telderex.mall.auth2;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.domain.LoginToken;

/**
 * 登录回调接口
 * 1.检查登录
 * 2.授权回调
 * 3.登录回调
 *
 */
public interface LoginHandler {

	public boolean isSupported(String loginType);
	
	public String getConfig(String key);
	
	public boolean checkLogin(Activity activity, Runnable runable, boolean isSupport);
	
	public void onActivityResult(Activity activity, int loginRequestCode, int loginResultCode, Intent data, boolean needCallback);
	
	public void removeResultCallback(ResultCallback<String, String> resultCallback);
	
	public void setResultCallback(ResultCallback<String, String> loginCallback);
	
	public void setLoginCallback(BaseResultCallback<LoginToken, String> loginCallback);
}
