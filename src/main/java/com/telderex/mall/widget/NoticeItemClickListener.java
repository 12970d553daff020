/*
 * Click handler attached to each notice as it scrolls in. It maps the view's already-advanced
 * index back to the notice on screen and passes that position to onItemClick.
 */
package com.telderex.mall.widget;

import android.view.View;

import com.yang.util.LogUtil;

class NoticeItemClickListener implements View.OnClickListener {

    final ScrollUpListener listener;

    NoticeItemClickListener(ScrollUpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // index 已指向下一条，当前显示的是前一条
        int size = listener.task.owner.textList.size();
        // Example: size 3 and index 3 give (3 + 3 - 1) % 3 = 2. Adding size first keeps the sum
        // non-negative.
        int position = (listener.task.owner.index + size - 1) % size;
        listener.task.owner.onItemClick(listener.task.owner.textList, position);
        LogUtil.log("mainpagedata", "OnClickListener" + listener.task.owner.textList.get(position).getMessageType());
    }
}
