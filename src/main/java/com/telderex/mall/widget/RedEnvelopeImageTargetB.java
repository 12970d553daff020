/*
 * Glide target whose code matches RedEnvelopeImageTarget. It casts the loaded resource to
 * GlideDrawable and sets it on the same info image of PopupRedEnvelopeView, leaving the animation
 * argument unused.
 */
package com.telderex.mall.widget;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class RedEnvelopeImageTargetB extends SimpleTarget {
    final PopupRedEnvelopeView view;

    RedEnvelopeImageTargetB(PopupRedEnvelopeView redEnvelopeView) {
        this.view = redEnvelopeView;
    }

    @Override
    public void onResourceReady(Object obj, GlideAnimation glideAnimation) {
        showDrawable((GlideDrawable) obj, glideAnimation);
    }

    public void showDrawable(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> animation) {
        this.view.mIvPopupRedenvelopeInfo.setImageDrawable(glideDrawable);
    }
}
