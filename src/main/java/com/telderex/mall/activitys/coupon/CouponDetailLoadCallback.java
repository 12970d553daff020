/*
 * Network callback for the coupon detail screen. On success it stores the returned coupon on the
 * activity, runs two follow-up steps and hides the loading display. On error it shows the loading
 * display in state 2 with the error's info text. On cancel it resets the loading display before
 * deferring to the base request.
 */
package com.telderex.mall.activitys.coupon;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.exchange.MyExchangeRequest;

class CouponDetailLoadCallback extends MyExchangeRequest
{
  final MyCouponDetailActivity activity;

  CouponDetailLoadCallback(MyCouponDetailActivity activity, ErrorHandler errorHandler)
  {
    super(errorHandler);
    this.activity = activity;
  }

  @Override
  protected boolean handleData(LiuLianCoupon coupon)
  {
    // The coupon is assigned first, so it is already set when stopLocation and getLooper run.
    this.activity.coupon = coupon;
    this.activity.stopLocation();
    activity.getLooper();
    activity.showLoading(false, 0, null);
    return false;
  }

  @Override
  protected boolean handleError(BaseNetError error)
  {
    // The message shown comes from the error's info text.
    this.activity.showLoading(true, 2, error.getInfo());
    return false;
  }

  @Override
  public boolean shouldCancel()
  {
    // The loading display is switched back to state 0 before the base class decides whether to
    // cancel.
    this.activity.showLoading(true, 0, null);
    return super.shouldCancel();
  }
}
