/*
 * A Glide target that draws a loaded brand picture into the icon of the holder BrandSelectAdapter
 * recorded for a position. The holder is looked up again when the bitmap arrives, so the icon used
 * is the one mapped to that position at that moment.
 */
package com.telderex.mall.brand.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class BrandImageTarget extends ViewTarget {
    BrandSelectAdapter adapter;
    int position;

    BrandImageTarget(BrandSelectAdapter adapter, int position) {
        // Requires a holder already stored under this position, because the constructor reads
        // viewHolders.get(position) at once.
        super(adapter.viewHolders.get(position).icon);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation animation) {
        showBitmap((Bitmap) resource, animation);
    }

    public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        adapter.viewHolders.get(position).icon.setImageBitmap(resource);
    }
}
