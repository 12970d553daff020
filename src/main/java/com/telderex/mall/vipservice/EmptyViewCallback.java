/*
 * Empty-data listener for the service detail list adapter: success hides the activity's empty view
 * and failure shows it again.
 */
package com.telderex.mall.vipservice;

import android.view.View;

import com.yang.util.Callbacks;

class EmptyViewCallback implements Callbacks.ResultCallback {
	final ServiceDetailActivity activity;

	EmptyViewCallback(ServiceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object o) {
		activity.emptyView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onFailure(Object o) {
		activity.emptyView.setVisibility(View.VISIBLE);
	}
}
