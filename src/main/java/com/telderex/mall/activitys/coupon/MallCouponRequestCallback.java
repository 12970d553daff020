/*
 * Same paging handling as MallCouponListCallback, applied to GroupExchangeListRequest results for
 * the same MallCouponActivity list and adapter. Pages of 1 or less replace the list, later pages
 * append, and each response ends the refresh and sets the load-more footer from isLastPage.
 */
package com.telderex.mall.activitys.coupon;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.GroupExchangeListRequest;

import java.util.ArrayList;

class MallCouponRequestCallback extends GroupExchangeListRequest {
    final MallCouponActivity activity;

    MallCouponRequestCallback(MallCouponActivity mallCouponActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = mallCouponActivity;
    }

    @Override
    public boolean handleData(ArrayList<LiuLianCoupon> arrayCoupons) {
        // A null or empty page still pushes the current list to the adapter and clears the empty
        // message, so the view shows what has already been loaded.
        if (page <= 1) {
            activity.coupons.clear();
        }
        if (arrayCoupons != null && arrayCoupons.size() > 0) {
            activity.coupons.addAll(arrayCoupons);
        }
        activity.adapter.setData(activity.coupons);
        activity.emptyMsgView.setText(null);
        activity.refreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        activity.showLoading(false, 1, null);
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        // On error the loaded items stay unless the failure was the first page. Unlike success, no
        // showLoading call is made here, so the loading state is left unchanged.
        if (page <= 1) {
            activity.coupons.clear();
            activity.adapter.setData(activity.coupons);
        }
        activity.emptyMsgView.setText(error.getInfo());
        activity.refreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        return true;
    }

}
