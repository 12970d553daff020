/*
 * Handles both buttons of the exchange confirmation built by ExchangeConfirmDialogRunnable. The
 * positive button (which is -1) starts the exchange on the detail screen, and any other button
 * only dismisses the progress dialog.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;

import com.yang.util.DialogUtils;

class ExchangeConfirmClickListener implements DialogInterface.OnClickListener {

    final ExchangeConfirmDialogRunnable dialogCallback;

    ExchangeConfirmClickListener(ExchangeConfirmDialogRunnable dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            dialogCallback.activity.exchange();
        } else {
            DialogUtils.dismissProgress(dialogCallback.activity);
        }
    }


}
