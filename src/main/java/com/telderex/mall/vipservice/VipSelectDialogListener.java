/*
 * Handles a two-button dialog on VIPSelectActivity: the dialog closes first, then the positive
 * button reloads the services and any other button finishes the activity.
 */
package com.telderex.mall.vipservice;

import android.content.DialogInterface;

class VipSelectDialogListener implements DialogInterface.OnClickListener {
    final VIPSelectActivity activity;

    VipSelectDialogListener(VIPSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (DialogInterface.BUTTON_POSITIVE == which) {
            activity.loadServices();
        } else
            activity.finish();
    }
}
