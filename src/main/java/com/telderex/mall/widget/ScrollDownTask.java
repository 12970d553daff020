/*
 * Runnable that slides the AutoScrollTextView upward across twice its text height and attaches a
 * ScrollDownListener to the animation; for a 40-pixel line it moves from +40 to -40.
 */
package com.telderex.mall.widget;

import android.view.animation.TranslateAnimation;

class ScrollDownTask implements Runnable {
    final AutoScrollTextView owner;

    ScrollDownTask(AutoScrollTextView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 从组件高度的位置向上移出
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, owner.textHeight, owner.textHeight * (-1));
        // 动画时长3秒钟
        animation.setDuration(3000);

        animation.setAnimationListener(new ScrollDownListener(this));
        owner.startAnimation(animation);
    }
}
