/*
 * Dismiss listener for the message shown after a share is cancelled; closing the dialog sets
 * RESULT_OK and finishes the share screen, so the caller gets the same result as after a success.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.app.Activity;
import android.content.DialogInterface;

class ShareCancelDismissListener implements DialogInterface.OnDismissListener {
	final ShareResultListener shareListener;

	ShareCancelDismissListener(ShareResultListener shareListener) {
		this.shareListener = shareListener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		shareListener.activity.setResult(Activity.RESULT_OK);
		shareListener.activity.finish();
	}
}
