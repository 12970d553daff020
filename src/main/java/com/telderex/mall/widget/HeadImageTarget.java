/*
 * Glide target that shows a loaded bitmap in the main page's header image view. onResourceReady
 * casts the untyped resource to Bitmap and hands it to setHeadBitmap, which sets owner.headImage
 * directly.
 */
package com.telderex.mall.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class HeadImageTarget extends SimpleTarget {
    final MallMainPageView owner;
    HeadImageTarget(MallMainPageView owner) {
        super();
        this.owner=owner;
        }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        setHeadBitmap((Bitmap) resource,glideAnimation);
    }

    public void setHeadBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        owner.headImage.setImageBitmap((Bitmap) resource);
    }
}
