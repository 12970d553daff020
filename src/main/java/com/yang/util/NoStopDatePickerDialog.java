package com.yang.util;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * DatePickerDialog subclass that DialogUtils shows for date selection; only its stop handling
 * differs from the platform dialog.
 */
@SuppressWarnings("deprecation")
final class NoStopDatePickerDialog extends DatePickerDialog {
	
	NoStopDatePickerDialog(Context context, OnDateSetListener li, int year, int monthOfYear, int dayOfMonth) {
		super(context, li, year, monthOfYear, dayOfMonth);
	}
	
	@Override
	protected void onStop() {
		// 有意不调用父类实现
	}
}
