package com.telderex.mall.brand.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BrandImageTarget extends SimpleTarget {
    BrandSelectAdapter adapter;
    int position;

    BrandImageTarget(BrandSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation animation) {
        showBitmap((Bitmap) resource, animation);
    }

    public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // The holder is looked up when the image arrives, so the image lands in whichever row is
        // now bound to this position.
        adapter.viewHolders.get(position).icon.setImageBitmap(resource);
    }
}
