/*
 * Button handler for the dialog from PayActivityBase.showErrorDialog: the positive button
 * refreshes the existing pay query without changing its parameters, and either button closes the
 * dialog.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

class PayRetryDialogListener implements DialogInterface.OnClickListener {

    final PayActivityBase activity;

    PayRetryDialogListener(PayActivityBase payActivityBase) {
        activity = payActivityBase;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            activity.payQueryTask.refresh();
        }
        dialogInterface.dismiss();
    }
}
