package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target for the image in a Select_Score_Coupon_ListAdapter row; it expects a Bitmap result.
 */
class ScoreCouponImageTarget extends SimpleTarget {

    final Select_Score_Coupon_ListAdapter.ViewHolder holder;

    ScoreCouponImageTarget(Select_Score_Coupon_ListAdapter.ViewHolder viewholder)
    {
        super();
        holder = viewholder;
    }

    @Override
    public void onResourceReady(Object bitmap, GlideAnimation glideanimation)
    {
        showImage((Bitmap)bitmap, glideanimation);
    }

    public void showImage(Bitmap bitmap, GlideAnimation<? super Bitmap> glideanimation)
    {
        // Sets whatever row the holder is bound to when the load finishes.
        holder.mIvItemSelectScoreImage.setImageBitmap(bitmap);
    }

}
