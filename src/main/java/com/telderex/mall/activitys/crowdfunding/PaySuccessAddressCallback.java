/*
 * Drives the address update request on the pay success screen. A progress dialog is shown as the
 * request starts. When data arrives the dialog is dismissed and a success toast appears, and on
 * error the error's info text is shown in a message dialog.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.request.crowdfunding.UpdateAddressRequest;
import com.yang.util.DialogUtils;

class PaySuccessAddressCallback extends UpdateAddressRequest {
    final PaySuccessActivity activity;

    PaySuccessAddressCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        DialogUtils.showProgressDialog(activity, "正在设置地址，请稍后");
        return super.onStart();
    }

    @Override
    protected boolean handleData(String response) {
        DialogUtils.dismissDialog(activity);
        Toast.makeText(activity, "设置地址成功", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(), true);
        return false;
    }
}
