/*
 * Glide target that puts a loaded coupon bitmap into a CouponViewHolder's image view. Passing that
 * view to ViewTarget ties the request to it.
 */
package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class CouponSelectImageTarget extends ViewTarget {

    final CouponSelectAdapter adapter;
    final CouponSelectAdapter.CouponViewHolder holder;

    CouponSelectImageTarget(CouponSelectAdapter couponSelectAdapter, CouponSelectAdapter.CouponViewHolder couponViewHolder)
    {
        super(couponViewHolder.couponImage);
    	adapter = couponSelectAdapter;
    	holder = couponViewHolder;
    }

    @Override
    public void onResourceReady(Object obj, GlideAnimation glideanimation)
    {
        // The cast holds because CouponSelectAdapter makes the request with asBitmap().
        showBitmap((Bitmap)obj, glideanimation);
    }

    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation)
    {
        holder.couponImage.setImageBitmap(bitmap);
    }
}
