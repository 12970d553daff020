/*
 * Handles the exit confirmation dialog of LuckyRewardActivity. The dialog is always dismissed, and
 * the negative button finishes the activity.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

/*package*/ class LuckyRewardExitDialogListener implements DialogInterface.OnClickListener {

    final LuckyRewardActivity activity;

    /*package*/ LuckyRewardExitDialogListener(LuckyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -2 is the negative button id; other ids leave the activity open.
        if (which == -2) {
            activity.finish();
        }
        if (which == -1) {
            activity.getLooper();
        }
    }
}
