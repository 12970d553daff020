/*
 * Glide target that sets the loaded bitmap on the detail screen's couponImage view as soon as the
 * load completes. Because the no-argument SimpleTarget constructor is used, the image is requested
 * at its original size.
 */
package com.telderex.mall.activitys.coupon;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CouponImageTarget extends SimpleTarget<Bitmap> {

    final CouponDetailActivity activity;

    CouponImageTarget(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> animation) {
        activity.couponImage.setImageBitmap(bmp);
    }

}
