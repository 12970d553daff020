package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Glide target for the image in a Select_Score_Coupon_ListAdapter row; it expects a Bitmap result.
 */
class ScoreCouponImageTarget extends ViewTarget {

    final Select_Score_Coupon_ListAdapter.ViewHolder holder;

    ScoreCouponImageTarget(Select_Score_Coupon_ListAdapter.ViewHolder viewholder)
    {
        super(viewholder.mIvItemSelectScoreImage);
        holder = viewholder;
    }

    @Override
    public void onResourceReady(Object bitmap, GlideAnimation glideanimation)
    {
        showImage((Bitmap)bitmap, glideanimation);
    }

    public void showImage(Bitmap bitmap, GlideAnimation<? super Bitmap> glideanimation)
    {
        // A newer load into the same image view cancels this one, so a reused row keeps its own image.
        holder.mIvItemSelectScoreImage.setImageBitmap(bitmap);
    }

}
