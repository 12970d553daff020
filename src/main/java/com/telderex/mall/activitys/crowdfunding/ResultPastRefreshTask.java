/*
 * Runnable that starts the automatic pull-to-refresh of the past results screen's header frame.
 */
package com.telderex.mall.activitys.crowdfunding;

class ResultPastRefreshTask implements Runnable {
	final ResultPastActivity activity;

	ResultPastRefreshTask(ResultPastActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.rotateHeaderListViewFrame.autoRefresh();
	}
}
