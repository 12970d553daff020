/*
 * Saves the edited user info. Before the request it copies every staged formParams entry into the
 * request params and shows a loading dialog. An error shows the message in a toast and hides the
 * dialog. Success shows a toast, clears the staged form and the pending photo, and reloads the
 * user info.
 */
package com.telderex.mall.activitys;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.api.user.UserInfoEditPresenter;
import com.yang.util.DialogUtils;

class UserInfoSaveTask extends UserInfoEditPresenter{

    final UserInfoEditActivity activity;

    UserInfoSaveTask(UserInfoEditActivity userInfoEditActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = userInfoEditActivity;
    }

    @Override
    public boolean shouldCancel() {
        // Copied here, just before sending, so the request carries every entry the field listeners
        // have staged up to that moment.
        params.putAll(activity.formParams);
        DialogUtils.showLoading(activity, null);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        Toast.makeText(activity.getApplicationContext(), error.getInfo(), Toast.LENGTH_SHORT).show();
        DialogUtils.dismissLoading(activity);
        return false;
    }

    @Override
    protected boolean handleData(String result) {
        DialogUtils.dismissLoading(activity);
        Toast.makeText(activity.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
        activity.formParams.clear();
        activity.photoUri = null;
        activity.showLoading();
        activity.refreshUserInfo();
        return false;
    }
}
