/*
 * Closes the reward dialog, then finishes LuckyRewardActivity. When rewardType is 1 it instead
 * stops location and re-enables the start button.
 */
package com.telderex.mall.activitys;

import android.support.v7.app.AlertDialog;
import android.view.View;

/*package*/ class LuckyRewardCloseClickListener implements View.OnClickListener {
    final LuckyRewardActivity activity;
    final AlertDialog dialog;

    LuckyRewardCloseClickListener(LuckyRewardActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (activity.rewardType != 1) {
            activity.finish();
        } else {
            activity.stopLocation();
            activity.startButton.setEnabled(true);
        }
    }
}
