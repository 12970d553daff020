package com.telderex.mall.activitys.services;

class VipServicesStopRefreshTask implements Runnable {

    final VipServicesActivity_new activity;

    VipServicesStopRefreshTask(VipServicesActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh();
    }
}
