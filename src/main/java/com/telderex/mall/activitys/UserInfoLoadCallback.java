/*
 * Result callback for loading user info into UserInfoEditActivity: on success it takes the current
 * user info from UserInfoManager, not the object passed in, binds it to the form and returns true;
 * on failure it only returns false.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.auth.UserInfoManager;

class UserInfoLoadCallback implements ResultCallback {

    final UserInfoEditActivity activity;

    UserInfoLoadCallback(UserInfoEditActivity userInfoEditActivity) {
        activity = userInfoEditActivity;
    }

    @Override
    public boolean onFailure(Object config) {
        return rejectString((String) config);
    }

    @Override
    public boolean onSuccess(Object userInfo) {
        return applyUserInfo((LiuLianUserInfo) userInfo);
    }

    public boolean applyUserInfo(LiuLianUserInfo info) {
        activity.userInfo = UserInfoManager.getInstance().getUserInfo();
        activity.bindUserInfo();
        return true;
    }

    public boolean rejectString(String s) {
        return false;
    }
}
