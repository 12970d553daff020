/*
 * Asks the presenter for the next page of the user's coupons when the list hits its end. It sets
 * the current entity id first and calls load(false), unlike the load(true) used for
 * pull-to-refresh.
 */
package com.telderex.mall.activitys.coupon;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class MyCouponLoadMoreListener implements LoadMoreListener {

    final MyCouponActivity activity;

    MyCouponLoadMoreListener(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public void onLoadMore(LoadMoreListView view) {
        activity.presenter.setEntityId(activity.entityId + "").load(false);
    }
}
