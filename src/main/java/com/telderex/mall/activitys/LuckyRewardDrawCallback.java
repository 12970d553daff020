/*
 * Routes the scan-code reward request's result into LuckyRewardActivity: data goes to showReward,
 * and an error's info text goes to showErrorDialog.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ScanCodeRewardShowRequest;

/*package*/ class LuckyRewardDrawCallback extends ScanCodeRewardShowRequest {
    final LuckyRewardActivity activity;

    /*package*/ LuckyRewardDrawCallback(LuckyRewardActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean onStart() {
        // Returns false without calling the base onStart, so starting this request shows nothing
        // here.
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
