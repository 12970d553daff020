/*
 * Runnable wrapper for the autoRefresh of VipServicesActivity_new's refreshLayout; the layout must
 * exist when it runs.
 */
package com.telderex.mall.activitys.services;

class VipServicesRefreshTask implements Runnable {

    final VipServicesActivity_new activity;

    VipServicesRefreshTask(VipServicesActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh();
    }
}
