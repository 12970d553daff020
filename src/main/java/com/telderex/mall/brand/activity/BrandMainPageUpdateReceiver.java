/*
 * Reacts to any broadcast, like the refresh receiver, by starting an automatic refresh of the main
 * page frame. The intent is not inspected.
 */
package com.telderex.mall.brand.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BrandMainPageUpdateReceiver extends BroadcastReceiver {
	final BrandMainPageActivity activity;

	BrandMainPageUpdateReceiver(BrandMainPageActivity consumer) {
        this.activity = consumer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshFrame.autoRefresh();
    }
}
