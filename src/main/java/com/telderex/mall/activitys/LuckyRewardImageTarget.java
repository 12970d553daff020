/*
 * Receives an image loaded by Glide and puts it into the given ImageView as a bitmap, ignoring the
 * supplied animation.
 */
package com.telderex.mall.activitys;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class LuckyRewardImageTarget extends SimpleTarget {
    final LuckyRewardActivity activity;
    final ImageView view;

    LuckyRewardImageTarget(LuckyRewardActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The raw SimpleTarget type hands over an Object, so the resource must be a Bitmap, as
        // from a Glide asBitmap load; any other type throws ClassCastException.
        setBitmap((Bitmap) resource, glideAnimation);
    }

    public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        view.setImageBitmap(bitmap);
    }
}
