/*
 * Loads one coupon for the detail screen. The screen is put in its loading state when the request
 * is about to start and in state 2 on error. On success the coupon is stored on the activity and
 * the loading state is left.
 */
package com.telderex.mall.activitys.coupon;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.exchange.ExchangeRequest;

class CouponDetailQueryCallback extends ExchangeRequest {

    final CouponDetailActivity activity;

    CouponDetailQueryCallback(CouponDetailActivity exchangeDetailActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = exchangeDetailActivity;
    }

    @Override
    public boolean shouldCancel() {
        activity.showLoading(true, 0, null);
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        activity.showLoading(true, 2, null);
        return false;
    }

    @Override
    protected boolean handleData(LiuLianCoupon coupon) {
        // Other callbacks read the coupon from the activity: ExchangeConfirmDialogRunnable reads
        // its score and MembershipJoinCallback reads its exchange id.
        activity.coupon = coupon;

        activity.stopLocation();
        activity.getLooper();

        activity.showLoading(false, 0, null);
        return false;
    }


}
