package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Image Target
 */
class BitmapTarget extends SimpleTarget{

	final CouponListAdapter owner;
	final CouponListAdapter.CouponViewHolder viewHolder;
	
	BitmapTarget(CouponListAdapter theAdapter, CouponListAdapter.CouponViewHolder holder){
		this.owner = theAdapter;
		this.viewHolder = holder;
	}
	
	@Override
	public void onResourceReady(Object resource,
			GlideAnimation glideAnimation) {
		showBitmap((Bitmap)resource, glideAnimation);
	}
	
	public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1){
		// Writes to the holder captured at load time, whatever item that row now shows.
		viewHolder.image.setImageBitmap(bitmap);
	}
	
}
