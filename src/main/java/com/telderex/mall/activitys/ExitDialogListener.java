/*
 * Dialog button handler: the positive button closes the main page activity.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

class ExitDialogListener  implements DialogInterface.OnClickListener {
    final EntityMainPageActivity activity;

    ExitDialogListener(EntityMainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
        // Runs for every button, so any button closes the dialog.
        d.dismiss();
    }
}
