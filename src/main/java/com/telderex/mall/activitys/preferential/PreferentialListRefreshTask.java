/*
 * Wraps the autoRefresh of the activity's list frame in a Runnable so it can be posted for later;
 * the frame must be set by the time it runs.
 */
package com.telderex.mall.activitys.preferential;

/**
 * Starts the activity's list frame refreshing, which loads the first page, when run.
 */
class PreferentialListRefreshTask implements Runnable {
	final PreferentialListActivity activity;
	
	PreferentialListRefreshTask(PreferentialListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.rotateHeaderListViewFrame.autoRefresh();
	}
	
}
