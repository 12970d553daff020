/*
 * Runs after the empty-result dialog closes. It marks LuckyRewardActivity's result as RESULT_OK,
 * then finishes it, or when rewardType is 1 keeps it open, stops location and re-enables the start
 * button.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.content.DialogInterface;

/*package*/ class LuckyRewardEmptyDismissListener implements DialogInterface.OnDismissListener {

    final LuckyRewardResultListener owner;

    /*package*/ LuckyRewardEmptyDismissListener(LuckyRewardResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The result is set before the branch, so a caller sees RESULT_OK whether or not the
        // activity finishes now.
        owner.activity.setResult(Activity.RESULT_OK);
        if (owner.activity.rewardType != 1) {
            owner.activity.finish();
        } else {
            owner.activity.stopLocation();
            owner.activity.startButton.setEnabled(true);
        }
    }
}
