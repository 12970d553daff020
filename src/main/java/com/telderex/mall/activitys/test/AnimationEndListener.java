/*
 * Whenever an animator this listener is attached to ends, it calls startTextAnimation on the
 * TextDreamService given to the constructor.
 */
package com.telderex.mall.activitys.test;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final TextDreamService activity;

    AnimationEndListener(TextDreamService activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.startTextAnimation();
    }
}
