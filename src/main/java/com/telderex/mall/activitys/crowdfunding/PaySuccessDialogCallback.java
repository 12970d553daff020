/*
 * Dialog result callback for PaySuccessActivity: a positive result calls the activity's getLooper
 * method, and a cancel does nothing.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.yang.util.DialogUtils;

class PaySuccessDialogCallback implements DialogUtils.ResultCallback {
    final PaySuccessActivity activity;

    PaySuccessDialogCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        activity.getLooper();
    }

    @Override
    public void onCancel(Object o) {

    }
}
