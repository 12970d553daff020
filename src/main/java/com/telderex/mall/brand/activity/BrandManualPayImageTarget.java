/*
 * Glide target that puts the loaded bitmap into the manual pay screen's brand image.
 * onResourceReady forwards to showBitmap, which ignores the animation and sets the bitmap
 * directly.
 */
package com.telderex.mall.brand.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BrandManualPayImageTarget extends SimpleTarget<Bitmap> {
    final BrandManualPayActivity activity;
    BrandManualPayImageTarget(BrandManualPayActivity activity){
    	this.activity = activity;
    }

	@Override
	public void onResourceReady(Bitmap resource,
			GlideAnimation<? super Bitmap> animation) {
			
		showBitmap(resource, animation);
    	
	}
	
	public void showBitmap(Bitmap result,
			GlideAnimation<? super Bitmap> animation) {
    	activity.brandImage.setImageBitmap(result);
    }
	
	
}
