package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows a loaded image in the image view of the holder it was made with.
 */
class CouponImageTarget extends SimpleTarget{
	
	final MainPageCouponListAdapter.CouponViewHolder holder;
	final MainPageCouponListAdapter owner;
	
	CouponImageTarget(MainPageCouponListAdapter owner, MainPageCouponListAdapter.CouponViewHolder holder){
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
		// Writes into the holder given at creation, which may already have been recycled for
		// another row.
		holder.image.setImageBitmap(bitmap);
	}
}
