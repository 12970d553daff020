/*
 * Runnable form of the main page's automatic refresh, so the refresh can be handed to anything
 * that runs tasks.
 */
package com.telderex.mall.brand.activity;

class BrandMainPageRefreshTask implements Runnable {
    final BrandMainPageActivity activity;

    BrandMainPageRefreshTask(BrandMainPageActivity consumer) {
        this.activity = consumer;
    }

    @Override
    public void run() {
        activity.refreshFrame.autoRefresh();
    }
}
