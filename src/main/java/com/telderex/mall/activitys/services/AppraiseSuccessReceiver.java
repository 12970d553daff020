package com.telderex.mall.activitys.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderex.mall.domain.VipActivity;

/**
 * Finds the activity named in the broadcast and marks it appraised in the list on screen.
 */
class AppraiseSuccessReceiver extends BroadcastReceiver {

	final ActivityListActivity activity;

	AppraiseSuccessReceiver(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Ids are compared exactly, so a missing extra, which yields -1, matches only an item
		// whose id is -1.
		long activityId = intent.getLongExtra("INTENT_EXTRA_KEY_APPRAISE_activityID", -1);

		for (int i = 0; i < activity.activities.size(); i++) {

			VipActivity item = activity.activities.get(i);

			if (item.getActivityId() == activityId) {
				// mark the matching activity as appraised
				item.setEvalStatus(1);

				activity.adapter.notifyDataSetChanged();
				// Stops at the first match; only that one item is updated.
				break;
			}

		}

	}
}
