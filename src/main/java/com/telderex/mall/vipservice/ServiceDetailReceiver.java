/*
 * Local broadcast receiver that reloads the order detail from the server each time it fires.
 * ServiceDetailActivity registers it in onResume and unregisters it in onPause.
 */
package com.telderex.mall.vipservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceDetailReceiver extends BroadcastReceiver {
	final ServiceDetailActivity activity;

	ServiceDetailReceiver(ServiceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.fetchOrder();
	}
}
