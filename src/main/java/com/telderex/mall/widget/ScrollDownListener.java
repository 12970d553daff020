/*
 * Reaches the owner's text view, handler and scrollUpTask through task.owner; start and repeat
 * events are ignored.
 */
package com.telderex.mall.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the notice once it has slid out and starts sliding in the next one.
 */
class ScrollDownListener implements Animation.AnimationListener {
    final ScrollDownTask task;

    ScrollDownListener(ScrollDownTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 移出后隐藏，接着移入下一条
        task.owner.textView.setVisibility(View.INVISIBLE);
        // Posted rather than run here, so the next animation starts after this callback returns;
        // INVISIBLE keeps the text view's space, so the layout does not shift.
        task.owner.handler.post(task.owner.scrollUpTask);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
