/*
 * Starts the main page's pull-to-refresh from code when run, as if the user had pulled down.
 */
package com.telderex.mall.activitys;

/*package*/ class MainPageListRefreshRunnable implements Runnable {
    final MainPageActivity activity;

    /*package*/ MainPageListRefreshRunnable(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullRefreshLayout.autoRefresh();
    }
}
