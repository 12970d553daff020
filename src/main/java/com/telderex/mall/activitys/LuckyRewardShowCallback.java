/*
 * Feeds the score reward show request's outcome to LuckyRewardActivity, sending a reward to
 * showReward and an error's info text to showErrorDialog.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ScoreRewardShowRequest;

/*package*/ class LuckyRewardShowCallback extends ScoreRewardShowRequest {
    final LuckyRewardActivity activity;

    /*package*/ LuckyRewardShowCallback(LuckyRewardActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        // Returns false without the base onStart, so starting this request shows nothing.
        return false;
    }

    @Override
    protected boolean handleError(BaseNetError netError) {
        activity.showErrorDialog(netError.getInfo());
        return false;
    }

    @Override
    protected boolean handleData(LuckyReward data) {
        activity.showReward(data);
        return false;
    }
}
