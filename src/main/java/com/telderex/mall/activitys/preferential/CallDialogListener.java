/*
 * Answers the call-confirm dialog on PreferentialDetailActivity. The positive button starts an
 * ACTION_CALL intent for the stored phone number, and any other button closes the dialog through
 * DialogUtils.
 */
package com.telderex.mall.activitys.preferential;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yang.util.DialogUtils;

class CallDialogListener implements DialogInterface.OnClickListener {
	final PreferentialDetailActivity activity;
	final String phone;
	
	CallDialogListener(PreferentialDetailActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
			activity.startActivity(intent);
		} else {
			DialogUtils.dismissDialog(activity);
		}
	}
}
