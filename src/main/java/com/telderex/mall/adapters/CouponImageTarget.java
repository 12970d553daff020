package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Shows a loaded image in the image view of the holder it was made with.
 */
class CouponImageTarget extends ViewTarget{
	
	final MainPageCouponListAdapter.CouponViewHolder holder;
	final MainPageCouponListAdapter owner;
	
	CouponImageTarget(MainPageCouponListAdapter owner, MainPageCouponListAdapter.CouponViewHolder holder){
		super(holder.image);
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
		// The cast assumes the request delivers a Bitmap; any other resource type throws
		// ClassCastException.
		showBitmap((Bitmap)resource, glideAnimation);
	}

	public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
		// A newer load into the same image view cancels this one, so a recycled row keeps its own image.
		holder.image.setImageBitmap(bitmap);
	}
}
