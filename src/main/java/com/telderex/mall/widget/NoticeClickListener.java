/*
 * Click handler for the static notice shown when the list has fewer than two entries. It logs the
 * first notice's message type and passes index 0 to onItemClick.
 */
package com.telderex.mall.widget;

import android.view.View;

import com.yang.util.LogUtil;

import java.util.ArrayList;

class NoticeClickListener implements View.OnClickListener {
    final AutoScrollTextView view;
    final ArrayList list;

    NoticeClickListener(AutoScrollTextView view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        LogUtil.log("mainpagedata", "OnClickListener" + this.view.textList.get(0).getMessageType());
        this.view.onItemClick(list, 0);
    }
}
