/*
 * Posted from ActivityListActivity.getLooper so that the first autoRefresh runs once onCreate has
 * finished.
 */
package com.telderex.mall.activitys.services;

class ActivityListRefreshRunnable implements Runnable {

	final ActivityListActivity activity;

	ActivityListRefreshRunnable(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.autoRefresh();
	}
}
