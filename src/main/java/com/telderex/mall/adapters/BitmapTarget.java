package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Image Target
 */
class BitmapTarget extends ViewTarget{

	final CouponListAdapter owner;
	final CouponListAdapter.CouponViewHolder viewHolder;
	
	BitmapTarget(CouponListAdapter theAdapter, CouponListAdapter.CouponViewHolder holder){
		super(holder.image);
		this.owner = theAdapter;
		this.viewHolder = holder;
	}
	
	@Override
	public void onResourceReady(Object resource,
			GlideAnimation glideAnimation) {
		showBitmap((Bitmap)resource, glideAnimation);
	}
	
	public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1){
		// A newer load into the same image view cancels this one, so a recycled row keeps its own image.
		viewHolder.image.setImageBitmap(bitmap);
	}
	
}
