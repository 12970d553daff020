/*
 * Starts the main page's pull-to-refresh when run, which leads into MainPagePullListener's
 * refresh.
 */
package com.telderex.mall.activitys;

/*package*/ class MainPageRefreshRunnable implements Runnable {
    final MainPageActivity activity;

    /*package*/ MainPageRefreshRunnable(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullRefreshLayout.autoRefresh();
    }
}
