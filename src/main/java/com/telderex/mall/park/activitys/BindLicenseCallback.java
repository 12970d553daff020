/*
 * Drives the bind-license request for BindLicenseActivity. onStart shows a progress dialog and a
 * failure shows the server's message. Success returns RESULT_OK with NEED_REFRESH_KEY set to true,
 * then finishes. ParkManagerActivity opens this screen with request code 0 and reloads its car
 * list on that result.
 */
package com.telderex.mall.park.activitys;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.api.license.BindLicensePresenter;
import com.yang.util.DialogUtils;

class BindLicenseCallback extends BindLicensePresenter {
    final BindLicenseActivity activity;

    BindLicenseCallback(BindLicenseActivity a, ErrorHandler handler) {
        super(handler);
        activity = a;
    }

    @Override
    protected boolean handleData(String data) {
        return handleBindSuccess((String) data);
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, "绑定失败", error.getInfo(), true);
        return false;
    }

    /**
     * Dismisses the progress dialog opened by onStart before leaving the screen.
     */
    protected boolean handleBindSuccess(String msg) {
        DialogUtils.dismissProgress(activity);
        Intent intent = new Intent();
        intent.putExtra(ParkManagerActivity.NEED_REFRESH_KEY, true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return true;
    }

    @Override
    public boolean onStart() {
        DialogUtils.showProgress(activity, "请稍后");
        return false;
    }
}
