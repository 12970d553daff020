/*
 * Redraws the draw countdown by reposting the activity's countdown task every 10 ms. It stops when
 * paused or when the time is up, and at zero it schedules a header refresh.
 */
package com.telderex.mall.activitys.crowdfunding;

class PeriodCountdownTicker implements Runnable {
	final PeriodInfoActivity activity;

	PeriodCountdownTicker(PeriodInfoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		long current = System.currentTimeMillis();
		long spendTime = current - activity.startTime;
		// Remaining milliseconds: the wait set when the period loaded, minus the time since
		// startTime was stamped.
		long surplusSeconds = activity.pendingSeq - spendTime;
		if (activity.paused || surplusSeconds <= 0) {
			activity.paused = false;
			activity.mViewPeriodCoutdown.removeCallbacks(activity.countdownTask);
			if (surplusSeconds <= 0) {
				activity.mTvPeriodinfoCoutdownTime.setText("等待开奖");
			}
			if (surplusSeconds <= 0) {
				// At zero the header's automatic refresh starts one second later.
				activity.mRotateHeaderListViewFrame.postDelayed(new PeriodHeaderDelayedRefresh(this), 1000l);
			}
		} else {
			// minutes:seconds:hundredths
			String time = String.format("%02d:%02d:%02d", surplusSeconds / (60 * 1000), surplusSeconds % (60 * 1000) / 1000, surplusSeconds % 1000 / 10);
			// For 65432 ms left, the format above gives 01:05:43.
			activity.mTvPeriodinfoCoutdownTime.setText(time);
			activity.mViewPeriodCoutdown.postDelayed(activity.countdownTask, 10l);
		}

	}
}
