/*
 * Adapts a generic ResultCallback to LuckyRewardActivity. A success object is cast to LuckyReward
 * and passed to presentReward. A failure object is cast to String and answered with a no-luck
 * message, and LuckyRewardEmptyDismissListener handles that message's dismissal.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.LuckyReward;
import com.yang.util.DialogUtils;

/*package*/ class LuckyRewardResultListener implements ResultCallback {
    final LuckyRewardActivity activity;

    /*package*/ LuckyRewardResultListener(LuckyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuccess(Object o) {
        return showReward((LuckyReward) o);
    }

    public boolean showReward(LuckyReward reward) {
        activity.presentReward(reward);
        return false;
    }

    @Override
    public boolean onFailure(Object o) {
        // The failure object must be a String, or the cast throws ClassCastException.
        return showEmptyResultDialog((String) o);
    }

    public boolean showEmptyResultDialog(String reason) {
        DialogUtils.showMessage(activity, "今天运气不太好哦，什么都没抽到", true).setOnDismissListener(new LuckyRewardEmptyDismissListener(LuckyRewardResultListener.this));
        return false;
    }
}
