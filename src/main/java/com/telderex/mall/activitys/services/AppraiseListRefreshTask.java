/*
 * Runs the activity's refreshLayout autoRefresh, so a refresh can be posted as a Runnable.
 */
package com.telderex.mall.activitys.services;

class AppraiseListRefreshTask implements Runnable {

    final AppraiseListActivity activity;

    AppraiseListRefreshTask(AppraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh();
    }
}
