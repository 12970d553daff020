/*
 * Handles the two messages that CycleTask sends for a CrowdCycleBaseViewPager. For pageSizeHint it
 * advances the pager one page with animation unless the user is dragging, then records the scroll
 * time and reschedules the auto-play runnable. For pageSizeMax it only reschedules. Neither path
 * acts while imageViews is empty.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.os.Message;

class CycleMessageHandler extends ContextHandler {
    final CrowdCycleBaseViewPager pager;

    CycleMessageHandler(CrowdCycleBaseViewPager crowdCycleBaseViewPager, Context context) {
        super(context);
        this.pager = crowdCycleBaseViewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == this.pager.pageSizeHint && this.pager.imageViews.size() != 0) {
            if (!this.pager.isDragging) {
                int endIndex = this.pager.imageViews.size() + 1;
                // Wraps modulo the image count, so with 4 images position 3 moves to 0.
                int nextPosition = (this.pager.currentPosition + 1) % this.pager.imageViews.size();
                this.pager.viewPager.setCurrentItem(nextPosition, true);
                if (nextPosition == endIndex) {
                    this.pager.viewPager.setCurrentItem(1, false);
                }
            }
            // The time is recorded even when a drag skipped the move, and CycleTask compares
            // against it before the next advance.
            this.pager.lastScrollTime = System.currentTimeMillis();
            // Removing the runnable before posting it keeps at most one auto-play callback pending
            // from this path.
            this.pager.handler.removeCallbacks(this.pager.autoPlayRunnable);
            this.pager.handler.postDelayed(this.pager.autoPlayRunnable, this.pager.autoPlayDelay);
        } else if (msg.what == this.pager.pageSizeMax && this.pager.imageViews.size() != 0) {
            this.pager.handler.removeCallbacks(this.pager.autoPlayRunnable);
            this.pager.handler.postDelayed(this.pager.autoPlayRunnable, this.pager.autoPlayDelay);
        }
    }
}
