/*
 * Loads the user's own coupons page by page for MyCouponActivity, adding or removing the entityId
 * request parameter just before each send. Pages of 1 or less replace the list, later pages
 * append, and both outcomes end the pull-to-refresh and set the load-more footer from isLastPage.
 */
package com.telderex.mall.activitys.coupon;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ExchangeListRequest;
import com.yang.util.StringUtils;

import java.util.ArrayList;

class MyCouponListCallback extends ExchangeListRequest {

    final MyCouponActivity activity;

    MyCouponListCallback(MyCouponActivity myCouponActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = myCouponActivity;
    }

    @Override
    public boolean shouldCancel() {
        // An empty id removes the key, so no entityId parameter is sent rather than an empty one.
        // Returning false lets the request go ahead.
        if (!StringUtils.isEmpty(activity.entityId)) {
            params.put("entityId", activity.entityId + "");
        } else {
            params.remove("entityId");
        }
        return false;
    }

    @Override
    public boolean handleData(ArrayList<LiuLianCoupon> ms) {
        if (page <= 1) {
            activity.coupons.clear();
        }
        if (ms != null && ms.size() > 0) {
            activity.coupons.addAll(ms);
        }
        activity.couponAdapter.setData(activity.coupons);
        activity.emptyMsgView.setText(null);
        activity.ptrFrame.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        activity.showLoading(false, 1, null);
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        // Errors clear the list only for the first page. Otherwise earlier pages stay, and the
        // error text goes to the empty view without a showLoading call.
        if (page <= 1) {
            activity.coupons.clear();
            activity.couponAdapter.setData(activity.coupons);
        }
        activity.emptyMsgView.setText(error.getInfo());
        activity.ptrFrame.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        return true;
    }

}
