/*
 * Runnable that starts the automatic pull-to-refresh of the participation record screen's header
 * frame.
 */
package com.telderex.mall.activitys.crowdfunding;

class PartakeRecordRefreshTask implements Runnable {
	final AllPartakeRecordActivity activity;

	PartakeRecordRefreshTask(AllPartakeRecordActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.rotateHeaderListViewFrame.autoRefresh();
	}
}
