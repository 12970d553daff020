/*
 * Runs the phone login request for LoginByPhone. It shows a progress dialog, then stores the
 * returned token. On success it refreshes user info, announces the login and closes the screen.
 */
package com.telderex.mall.activitys;

import android.content.Intent;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.login.PhoneLoginRequest;
import com.yang.util.DialogUtils;

/*package*/ class LoginByPhoneLoginCallback extends PhoneLoginRequest {
    final LoginByPhone activity;

    /*package*/ LoginByPhoneLoginCallback(LoginByPhone activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        // Progress is shown before delegating to the base start.
        DialogUtils.showProgress(activity, "请稍后");
        return super.onStart();
    }

    @Override
    protected boolean handleError(BaseNetError netError) {
        DialogUtils.showMessage(activity, netError.getInfo(), true);
        return false;
    }

    @Override
    protected boolean handleData(String data) {
        DialogUtils.dismissProgress(activity);
        // saveToken's boolean picks the branch: a false result keeps the user on the screen with a
        // login-failed message instead of going on.
        if (TokenManager.getInstance().saveToken(data)) {
            UserInfoManager.getInstance().getUserInfo();
            //发送登陆成功通知
            LocalBroadcastHelper.getInstance().sendScoreChange();
            activity.sendBroadcast(new Intent("LocalBroadIntentAction_LoginSuccess"));
            // Closes the login screen last, after the token is stored and both notices are sent.
            activity.finishActivity();
        } else {
            DialogUtils.showMessage(activity, "登录失败，请重试", true);
        }
        return false;
    }
}
