package com.telderex.mall.activitys.preferential;

/**
 * Ends the pull-to-refresh state of the activity's list frame when run.
 */
class StopRefreshTask implements Runnable {
	final PreferentialListActivity activity;
	
	StopRefreshTask(PreferentialListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.rotateHeaderListViewFrame.autoRefresh();
	}
	
}
