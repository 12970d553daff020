/*
 * Auto-play tick for CrowdCycleBaseViewPager. While its activity is alive and autoPlay is on, it
 * asks the handler to advance a page if the last scroll is older than autoPlayDelay minus 500 ms;
 * otherwise it asks only to reschedule.
 */
package com.telderex.mall.widget;

class CycleTask implements Runnable {
    final CrowdCycleBaseViewPager pager;

    CycleTask(CrowdCycleBaseViewPager crowdCycleBaseViewPager) {
        this.pager = crowdCycleBaseViewPager;
    }

    @Override
    public void run() {
        if (this.pager.getActivity() != null && !this.pager.getActivity().isFinishing() && this.pager.autoPlay) {
            // With a delay of 3000, a scroll 2600 ms ago leads to an advance, while one 2000 ms
            // ago only reschedules.
            if (System.currentTimeMillis() - this.pager.lastScrollTime > this.pager.autoPlayDelay - 500) {
                this.pager.handler.sendEmptyMessage(this.pager.pageSizeHint);
            } else {
                this.pager.handler.sendEmptyMessage(this.pager.pageSizeMax);
            }
        }
    }
}
