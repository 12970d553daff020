/*
 * Tracks the period scroll view's height across layout passes and calls the activity's
 * getScrollListener when the height changes by more than 100 pixels.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.ViewTreeObserver;

class PeriodLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PeriodInfoActivity activity;

	PeriodLayoutListener(PeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		int rootHight = activity.mScrollViewPeriodinfo.getRootView().getHeight();
		int listviewHeight = activity.mScrollViewPeriodinfo.getHeight();
		int offset = rootHight - listviewHeight;
		// A sequence of 0 or less means no height is recorded yet, so that pass only stores the
		// height.
		if (activity.sequence > 0) {
			if (Math.abs(listviewHeight - activity.sequence) > 100) {
				activity.getScrollListener();
			}
		}
		activity.sequence = listviewHeight;
	}
}
