/*
 * Triggers an automatic refresh of the history fragment's pull-to-refresh frame whenever it is
 * run.
 */
package com.telderex.mall.fragment;

class CrowdfundingStopRefreshRunnable implements Runnable {
    final CrowdfundingHistoryFragment fragment;

    CrowdfundingStopRefreshRunnable(CrowdfundingHistoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mRotateHeaderListViewFrame.autoRefresh();
    }
}
