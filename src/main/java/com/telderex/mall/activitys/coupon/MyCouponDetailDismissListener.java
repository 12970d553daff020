/*
 * Finishes the detail activity as soon as the dialog it listens to is dismissed.
 */
package com.telderex.mall.activitys.coupon;

import android.content.DialogInterface;

/**
 * Closes the detail screen whenever the dialog it is attached to goes away, however it is
 * dismissed.
 */
class MyCouponDetailDismissListener
  implements DialogInterface.OnDismissListener
{
  /**
   * Held for the listener's lifetime, so the activity stays referenced while the dialog keeps this
   * listener.
   */
  final MyCouponDetailActivity activity;

  MyCouponDetailDismissListener(MyCouponDetailActivity myCouponDetailActivity)
  {
    this.activity = myCouponDetailActivity;
  }

  @Override
  public void onDismiss(DialogInterface dialog)
  {
    this.activity.finish();
  }
}
