/*
 * Handles the confirm dialog shown for BuyScoreCallback. Every click dismisses it; the negative
 * button then closes the activity and the positive button refreshes its recharge presenter.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final BuyScoreCallback owner;

    ConfirmDialogClickListener(BuyScoreCallback callback) {
        owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(which == DialogInterface.BUTTON_NEGATIVE) {
            owner.activity.finish();
        }
        if(which == DialogInterface.BUTTON_POSITIVE) {
            owner.activity.rechargePresenter.refresh();
        }
    }
}
