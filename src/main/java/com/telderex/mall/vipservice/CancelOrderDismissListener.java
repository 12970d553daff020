/*
 * Closes the waiting activity once the success message from CancelOrderCallback is dismissed,
 * reaching the activity through the callback's click handler.
 */
package com.telderex.mall.vipservice;

import android.content.DialogInterface;

class CancelOrderDismissListener implements DialogInterface.OnDismissListener {
    final CancelOrderCallback callback;

    CancelOrderDismissListener(CancelOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.clickHandler.activity.finish();//取消成功
    }
}
