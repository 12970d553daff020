/*
 * When run, calls autoRefresh on the flaunt order list's header frame, which starts a refresh
 * rather than ending one.
 */
package com.telderex.mall.activitys.crowdfunding;

class StopFlauntOrderRefreshRunnable implements Runnable {
    final FlauntOrderListActivity activity;

    StopFlauntOrderRefreshRunnable(FlauntOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mRotateHeaderListViewFrame.autoRefresh();
    }
}
