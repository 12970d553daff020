/*
 * Handles the pay query error dialog. The positive button refreshes the activity's discount query
 * helper, and every button dismisses the dialog.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

class SelectPayDialogClickListener implements DialogInterface.OnClickListener {
    final SelectPayActivity activity;

    SelectPayDialogClickListener(SelectPayActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            activity.discountQueryHelper.refresh();
        }
        dialog.dismiss();
    }
}
