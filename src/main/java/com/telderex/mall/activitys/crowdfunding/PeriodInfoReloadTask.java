/*
 * Runnable that reloads the period details through the activity's period loader.
 */
package com.telderex.mall.activitys.crowdfunding;

class PeriodInfoReloadTask implements Runnable {
	final PeriodInfoActivity activity;

	PeriodInfoReloadTask(PeriodInfoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.periodLoader.refresh();
	}
}
