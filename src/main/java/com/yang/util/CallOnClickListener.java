/*
 * Handles both buttons of the call-confirmation dialog built by DialogUtils.callPhone: the
 * positive button starts a direct call to the stored number, and any other button closes the
 * dialog registered for the activity through DialogUtils.dismissDialog.
 */
package com.yang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话点击事件
 * */
final class CallOnClickListener implements DialogInterface.OnClickListener {

	final String phoneNumber;
	final Activity activity;
	CallOnClickListener(String phoneNumber, Activity activity) {
		this.phoneNumber = phoneNumber;
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == AlertDialog.BUTTON_POSITIVE) {
			// If the call cannot start, for example because the call permission is missing, the
			// exception is only printed and the dialog stays as it is.
			try{
				Intent in = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:"+phoneNumber));

				activity.startActivity(in);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			DialogUtils.dismissDialog(activity);
		}
	}
}
