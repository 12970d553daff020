/*
 * Starts the mall coupon screen's automatic refresh, which shows the refresh header and begins a
 * refresh without the user pulling.
 */
package com.telderex.mall.activitys.coupon;

class RefreshCompleteRunnable implements Runnable {

    final MallCouponActivity activity;

    RefreshCompleteRunnable(MallCouponActivity mallCouponActivity) {
        this.activity = mallCouponActivity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh();
    }
}
