/*
 * Handles the exit dialog on WaittingGrabActivity: the positive button opens the activity's cancel
 * dialog, and the exit dialog is then dismissed for any button.
 */
package com.telderex.mall.vipservice;

import android.content.DialogInterface;

class GrabExitDialogListener implements DialogInterface.OnClickListener {
    final WaittingGrabActivity activity;

    GrabExitDialogListener(WaittingGrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.showCancelDialog();
        }
        dialog.dismiss();
    }
}
