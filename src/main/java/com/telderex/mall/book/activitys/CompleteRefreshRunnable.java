package com.telderex.mall.book.activitys;

class CompleteRefreshRunnable implements Runnable {

    BookHistoryActivity activity;

    CompleteRefreshRunnable(BookHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starts the first refresh. The Runnable lets this be posted to run later.
        activity.refreshLayout.autoRefresh();
    }
}
