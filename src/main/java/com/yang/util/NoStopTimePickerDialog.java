package com.yang.util;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * TimePickerDialog subclass that DialogUtils shows for time selection; it differs from the
 * platform dialog only in its empty onStop.
 */
final class NoStopTimePickerDialog extends TimePickerDialog {
	NoStopTimePickerDialog(Context context, OnTimeSetListener li, int hourOfDay, int minute, boolean is24HourView) {
		super(context, li, hourOfDay, minute, is24HourView);
	}
	@Override
	protected void onStop() {
		// 有意不调用父类实现
	}
}
