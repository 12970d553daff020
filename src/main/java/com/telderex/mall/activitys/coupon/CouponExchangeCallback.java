/*
 * Spends points to exchange the coupon shown on the detail screen. A progress dialog appears when
 * the request is about to start, and a failure shows the server's message. Success shows a
 * confirmation message, and dismissing it closes the screen through
 * ExchangeSuccessDismissListener.
 */
package com.telderex.mall.activitys.coupon;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.exchange.BuyExchangeRequest;
import com.yang.util.DialogUtils;

class CouponExchangeCallback extends BuyExchangeRequest {

    final CouponDetailActivity activity;

    CouponExchangeCallback(CouponDetailActivity exchangeDetailActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = exchangeDetailActivity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, "正在兑换，请稍后");
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(), true);
        return false;
    }

    @Override
    protected boolean handleData(String entityId) {
        DialogUtils.showMessage(activity, "兑换优惠券成功", true).setOnDismissListener(new ExchangeSuccessDismissListener(this));
        // Notifies listeners that the user's coupons, points balance and cashier trade list have
        // all changed after a successful exchange.
        LocalBroadcastHelper.getInstance().sendMyCouponChange();
        LocalBroadcastHelper.getInstance().sendScoreChange();
        LocalBroadcastHelper.getInstance().sendCashierTradeListChange();
        return false;
    }


}
