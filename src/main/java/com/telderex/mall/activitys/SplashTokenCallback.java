/*
 * Handles a token result on the splash screen. Failures are dropped, and a success starts a user
 * info fetch without a callback. execute toasts that the login has expired and a new login is
 * needed.
 */
package com.telderex.mall.activitys;

import android.widget.Toast;

import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.auth2.BaseResultCallback;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.LoginToken;

class SplashTokenCallback extends BaseResultCallback {
    final SplashActivity activity;
    SplashTokenCallback(SplashActivity act) {
        activity = act;
    }

    @Override
    public boolean onFailure(Object o) {
        // onFailure expects a String and onSuccess a LoginToken. The token itself is not read;
        // only the fetch is started.
        return ignoreMessage((String) o);
    }

    /**
     * 登录成功
     */
    @Override
    public boolean onSuccess(Object o) {
        return clearTokenCallback((LoginToken) o);
    }

    @Override
    public void execute() {
        Toast.makeText(activity.getApplicationContext(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
    }

    public boolean clearTokenCallback(LoginToken loginToken) {
        UserInfoManager.getInstance().fetchUserInfo((ResultCallback) null);//获取用户信息
        return false;
    }

    public boolean ignoreMessage(String message) {
        return false;
    }
}
