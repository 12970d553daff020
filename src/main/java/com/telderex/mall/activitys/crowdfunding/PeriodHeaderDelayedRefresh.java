/*
 * Runnable the countdown ticker posts once time runs out; it starts the period screen's automatic
 * header refresh.
 */
package com.telderex.mall.activitys.crowdfunding;

class PeriodHeaderDelayedRefresh implements Runnable {
	final PeriodCountdownTicker ticker;

	PeriodHeaderDelayedRefresh(PeriodCountdownTicker ticker) {
		this.ticker = ticker;
	}

	public void run() {
		ticker.activity.mRotateHeaderListViewFrame.autoRefresh();
	}
}
