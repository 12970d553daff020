/*
 * When run, starts CrowdfundingHistoryActivity from CrowdfundingListActivity with a plain intent
 * that carries no extras.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;

class OpenHistoryRunnable implements Runnable {
    final CrowdfundingListActivity activity;

    OpenHistoryRunnable(CrowdfundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, CrowdfundingHistoryActivity.class);
        activity.startActivity(intent);
    }
}
