/*
 * Runs on the main thread, posted about every 16 ms by ScrollSyncRunnable, and moves one card of
 * TestCardBagActivity to follow the scroll. From scrollY it picks the card whose half-height step
 * the scroll is in, logs that index when it changes, and sets that card's top margin to its
 * resting top minus how far the scroll has gone into the step.
 */
package com.telderex.mall.activitys.test;

import android.view.View;
import android.widget.FrameLayout;

import com.yang.util.LogUtil;

class ScrollPositionUpdater implements Runnable {
    /**
     * Last index logged; the log line is written only when the computed index differs.
     */
    int lastIndex;
    final ScrollSyncRunnable scrollSyncRunnable;

    ScrollPositionUpdater(ScrollSyncRunnable runnable) {
        this.scrollSyncRunnable = runnable;
        lastIndex = 0;
    }

    @Override
    public void run() {
        int scrollY = scrollSyncRunnable.activity.scrollView.getScrollY();
        // Each card owns itemHeight/2 pixels of scroll, shifted by one and capped at the last
        // child: with itemHeight 400 and scrollY 250, 250/200+1 = 2, and ten cards cap it at 9.
        int crrentIndex = Math.min(scrollY / (scrollSyncRunnable.activity.itemHeight / 2) + 1,
                scrollSyncRunnable.activity.cardContainer.getChildCount() - 1);

        if (crrentIndex != lastIndex) {
            LogUtil.logWithTag("-->N", "" + crrentIndex);
            lastIndex = crrentIndex;
        }

        View v = scrollSyncRunnable.activity.cardContainer.getChildAt(crrentIndex);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();

        // Resting top, the same formula onCreate uses: index 2 with itemHeight 400 gives 200*2+200
        // = 600.
        int top = (int) (scrollSyncRunnable.activity.itemHeight / 2F * crrentIndex + (crrentIndex == 0 ? 0 : (float) (scrollSyncRunnable.activity.itemHeight / 2F)));

        // Subtracts the scroll past the step start (i-1)*itemHeight/2: scrollY 250 at index 2
        // gives 600-(250-200) = 550, falling toward 401 as scrollY nears 400.
        lp.topMargin = top - (scrollY - (crrentIndex - 1) * scrollSyncRunnable.activity.itemHeight / 2);

        v.setLayoutParams(lp);
    }
}
