/*
 * Opens the pay selection screen with the chosen buy count and period details, after setting the
 * stored crowdfunding tips step to 1 if it was 0 or less.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;

import com.telderex.mall.preferences.PreferenceHelper;

class StartPayRunnable implements Runnable {
	final PeriodInfoActivity activity;

	StartPayRunnable(PeriodInfoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Only raises the stored step; a value already above 0 is kept.
		if (PreferenceHelper.getInstance().getInt("KEY_STORAGE_CROWDFUNDING_TIPS_STEP", 0) <= 0) {
			PreferenceHelper.getInstance().putInt("KEY_STORAGE_CROWDFUNDING_TIPS_STEP", 1);
		}

		Intent intent = new Intent(activity, SelectPayActivity.class);
		intent.putExtra("INTENT_EXTRA_KEY_COUNT", activity.buyCount);
		intent.putExtra("INTENT_EXTRA_KEY_PERIODINFO", activity.periodInfo);
		activity.startActivity(intent);
	}
}
