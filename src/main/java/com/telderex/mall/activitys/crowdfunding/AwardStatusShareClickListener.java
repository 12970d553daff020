/*
 * Opens the share screen for the current period, passing both its id and the period object.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.view.View;

class AwardStatusShareClickListener implements View.OnClickListener {
	final AwardStatusActivity activity;

	AwardStatusShareClickListener(AwardStatusActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, ShareFlauntOrderActivity.class);
		intent.putExtra("INTENT_EXTRA_KEY_PERIODID", activity.period.getPeriodId());
		intent.putExtra("INTENT_EXTRA_KEY_PERIOD", activity.period);
		// Request code 1 lets the award status activity recognise the result when the share screen
		// finishes.
		activity.startActivityForResult(intent, 1);
	}
}
