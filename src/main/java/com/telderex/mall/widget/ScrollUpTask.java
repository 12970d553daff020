/*
 * Runnable that slides the AutoScrollTextView from one text height below into its resting place.
 * The ScrollUpListener it attaches loads the notice as the slide begins.
 */
package com.telderex.mall.widget;

import android.view.animation.TranslateAnimation;

class ScrollUpTask implements Runnable {
    final AutoScrollTextView owner;

    ScrollUpTask(AutoScrollTextView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 向上移动y个组件的高度的距离
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, owner.textHeight, 0);
        // 动画时长为 duration
        animation.setDuration(owner.duration);

        animation.setAnimationListener(new ScrollUpListener(this));
        owner.startAnimation(animation);
    }
}
