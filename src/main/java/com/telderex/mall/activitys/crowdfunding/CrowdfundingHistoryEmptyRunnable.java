/*
 * Runnable bound to a history activity whose run method performs no action.
 */
package com.telderex.mall.activitys.crowdfunding;

class CrowdfundingHistoryEmptyRunnable implements Runnable {

    final CrowdfundingHistoryActivity activity;

    CrowdfundingHistoryEmptyRunnable(CrowdfundingHistoryActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
    }
}
