/*
 * Passes the lucky reward show request's outcome to LuckyRewardActivity: a reward goes to
 * showReward, and a failure's info text goes to showErrorDialog.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.LuckyRewardShowRequest;

/*package*/ class LuckyRewardErrorCallback extends LuckyRewardShowRequest {
    final LuckyRewardActivity activity;

    /*package*/ LuckyRewardErrorCallback(LuckyRewardActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        // Returns false and skips the base onStart, so this request adds no loading state of its
        // own.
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
