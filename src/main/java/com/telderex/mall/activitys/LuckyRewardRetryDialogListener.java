/*
 * Handles the draw error dialog. Either button restores the start frame and the start button.
 * Cancel finishes the activity unless rewardType is 1, and retry runs luckyDrawLoader again.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;
import android.view.View;

/*package*/ class LuckyRewardRetryDialogListener implements DialogInterface.OnClickListener {
    final LuckyRewardRequestCallback owner;

    /*package*/ LuckyRewardRetryDialogListener(LuckyRewardRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The UI is reset before branching, so a retry starts from the idle state and a cancel
        // with rewardType 1 leaves a usable screen.
        owner.activity.loadingBar.setVisibility(View.INVISIBLE);
        owner.activity.startFragmentFrame.setVisibility(View.VISIBLE);
        owner.activity.startButton.setEnabled(true);
        if (which == -2 && owner.activity.rewardType != 1) {
            owner.activity.finish();
        }
        if (which == -1) {
            owner.activity.luckyDrawLoader.execute();
        }
    }
}
