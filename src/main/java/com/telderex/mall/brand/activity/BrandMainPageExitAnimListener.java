/*
 * Finishes the brand activity when the animation it listens to reaches its end. Only the end
 * callback is overridden, and Android also sends that callback after a cancel.
 */
package com.telderex.mall.brand.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the brand page when its shrinking reveal animation ends.
 */
class BrandMainPageExitAnimListener extends AnimatorListenerAdapter {
    final BrandMainPageActivity activity;

    BrandMainPageExitAnimListener(BrandMainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
