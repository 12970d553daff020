/*
 * Fills the mall coupon list from paged ExchangesRequest results. A page of 1 or less starts a
 * fresh list, and later pages append. Both success and error end the pull-to-refresh and set the
 * load-more footer from isLastPage.
 */
package com.telderex.mall.activitys.coupon;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.exchange.ExchangesRequest;

import java.util.ArrayList;

class MallCouponListCallback extends ExchangesRequest {

    final MallCouponActivity activity;

    MallCouponListCallback(MallCouponActivity mallCouponActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = mallCouponActivity;
    }

    @Override
    public boolean handleData(ArrayList<LiuLianCoupon> ms) {
        // page comes from the base request and identifies the page just answered. A null or empty
        // result still refreshes the adapter, clears the empty message and leaves the loading
        // state.
        if (page <= 1) {
            activity.coupons.clear();
        }
        if (ms != null && ms.size() > 0) {
            activity.coupons.addAll(ms);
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
        // Only a first-page error clears the list. A failed later page keeps the items already
        // loaded and shows the error text in the empty view, without calling showLoading.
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
