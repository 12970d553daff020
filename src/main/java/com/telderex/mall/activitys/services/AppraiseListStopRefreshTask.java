package com.telderex.mall.activitys.services;

class AppraiseListStopRefreshTask implements Runnable {

    final AppraiseListActivity activity;

    AppraiseListStopRefreshTask(AppraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh();
    }
}
