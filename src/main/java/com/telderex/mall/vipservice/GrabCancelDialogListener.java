/*
 * Handles a confirm dialog on WaittingGrabActivity: the dialog closes for any button, and only the
 * positive button calls the activity's stopLocation.
 */
package com.telderex.mall.vipservice;

import android.content.DialogInterface;

class GrabCancelDialogListener implements DialogInterface.OnClickListener {
    final WaittingGrabActivity activity;

    GrabCancelDialogListener(WaittingGrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.stopLocation();
        }
    }
}
