/*
 * Handler bound to an AutoScrollTextView that turns message arg1 into a scroll. A value of 1 posts
 * the scroll-up task, 2 posts the scroll-down task, and any other value is ignored.
 */
package com.telderex.mall.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final AutoScrollTextView owner;

    ScrollHandler(AutoScrollTextView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                this.owner.scrollUp();
                return;
            case 2:
                this.owner.scrollDown();
                return;
            default:
                return;
        }
    }
}
