/*
 * Requests the next page of mall coupons when the list reaches its end. It uses load(false) for
 * the current entity id, where MallCouponRefreshListener uses load(true) for a pull-to-refresh.
 */
package com.telderex.mall.activitys.coupon;

import com.yang.view.LoadMoreListView;
import com.yang.view.LoadMoreListener;

class MallCouponLoadMoreListener implements LoadMoreListener {

    final MallCouponActivity activity;

    MallCouponLoadMoreListener(MallCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListView listView) {
        activity.loader.withEntityId(activity.entityId + "").load(false);
    }
}
