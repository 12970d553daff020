/*
 * Glide target for the brand logo: the logo view becomes visible only when a bitmap arrives, and
 * then shows that bitmap.
 */
package com.telderex.mall.brand.view;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class LogoImageTarget extends SimpleTarget {
    final BrandMainPageView owner;

    LogoImageTarget(BrandMainPageView brandMainPageView) {
        this.owner = brandMainPageView;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The cast holds because bindEntity loads the logo with asBitmap().
        showLogo((Bitmap) resource, glideAnimation);

    }

    public void showLogo(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        owner.brandLogo.setVisibility(View.VISIBLE);
        owner.brandLogo.setImageBitmap(resource);
    }
}
