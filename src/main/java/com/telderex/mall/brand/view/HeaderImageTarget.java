/*
 * Glide target that puts the loaded header bitmap into the owning BrandMainPageView's brand image.
 */
package com.telderex.mall.brand.view;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class HeaderImageTarget extends SimpleTarget {
    final BrandMainPageView owner;

    HeaderImageTarget(BrandMainPageView brandMainPageView) {
        owner = brandMainPageView;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The cast holds because bindEntity requests this image with asBitmap().
        showBitmap((Bitmap) resource, glideAnimation);
    }

    public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                owner.brandImage.setImageBitmap(resource);
    }
}
