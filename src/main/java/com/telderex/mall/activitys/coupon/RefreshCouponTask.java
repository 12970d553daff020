/*
 * Runnable that, when run, starts the coupon activity's pull-to-refresh frame refreshing as though
 * the user had pulled it.
 */
package com.telderex.mall.activitys.coupon;

class RefreshCouponTask implements Runnable
{
  final MyCouponActivity activity;

  RefreshCouponTask(MyCouponActivity myCouponActivity)
  {
    this.activity = myCouponActivity;
  }

  @Override
  public void run()
  {
    this.activity.ptrFrame.autoRefresh();
  }
}
