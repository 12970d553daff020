/*
 * Glide target with a fixed width and height. Once its bitmap is ready, it sets the bitmap on the
 * image view of the owner's viewHolders entry at the stored position.
 */
package com.telderex.mall.adapters;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class EntityImageTarget extends SimpleTarget{

	final EntityCardListAdapter owner;
	final int position;
	
	EntityImageTarget(EntityCardListAdapter theAdapter, int width, int height, int pos){
		super(width, height);
		this.owner = theAdapter;
		this.position = pos;
	}
	
	@Override
	public void onResourceReady(Object resource,
			GlideAnimation glideAnimation) {
		showBitmap((Bitmap)resource, glideAnimation);
	}
	
	public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1){
		// The row is looked up by position only when the bitmap arrives, so whichever holder sits
		// at that index then receives it.
		owner.viewHolders.get(position).image.setImageBitmap(bitmap);
	}
	
}
