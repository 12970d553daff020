/*
 * Finishes LuckyRewardActivity whenever the dialog it is attached to is dismissed, however it was
 * closed.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

/*package*/ class LuckyRewardDismissListener implements DialogInterface.OnDismissListener {
    final LuckyRewardActivity activity;

    /*package*/ LuckyRewardDismissListener(LuckyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
