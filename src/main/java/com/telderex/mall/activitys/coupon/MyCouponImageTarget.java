/*
 * Receives the Glide result for the coupon picture and passes it, cast to a bitmap, to showBitmap.
 * showBitmap writes it straight into the activity's coupon image view.
 */
package com.telderex.mall.activitys.coupon;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that puts the loaded coupon picture into the detail screen.
 */
class MyCouponImageTarget extends SimpleTarget
{
  final MyCouponDetailActivity activity;

  MyCouponImageTarget(MyCouponDetailActivity myCouponDetailActivity)
  {
    this.activity = myCouponDetailActivity;
  }

  @Override
  public void onResourceReady(Object resource, GlideAnimation glideAnimation)
  {
    // The cast holds only while this target is used for Bitmap loads; another resource type throws
    // ClassCastException here.
    showBitmap((Bitmap) resource, glideAnimation);
  }

  /**
   * The animation argument is ignored; the bitmap is set at once.
   */
  public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation)
  {
    // The activity's couponImage must already be bound, since it is dereferenced when the load
    // completes.
    this.activity.couponImage.setImageBitmap(bitmap);
  }
}
