/*
 * Animation listener for the scroll-up step, linking ScrollUpTask to ScrollDownTask. At the start
 * it shows the next notice's HTML, replaces the click listener and advances the shared index; at
 * the end it chains to the scroll-down task.
 */
package com.telderex.mall.widget;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;

class ScrollUpListener implements Animation.AnimationListener {
    final ScrollUpTask task;

    ScrollUpListener(ScrollUpTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 动画开始时换成下一个需要显示的内容
        task.owner.index = task.owner.index % task.owner.textList.size();
        task.owner.textView.setText(Html.fromHtml(task.owner.textList.get(task.owner.index).getContent()));
        task.owner.textView.setOnClickListener(new NoticeItemClickListener(this));
        task.owner.textView.setVisibility(View.VISIBLE);
        task.owner.index++;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 3秒后执行 scrollDownTask
        task.owner.handler.postDelayed(task.owner.scrollDownTask, 3000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
