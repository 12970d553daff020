/*
 * First stage of the date-then-time chain started by DialogUtils.showDatePicker with a millisecond
 * value. Once a date is picked, it opens a time picker preset to the hour and minute of the
 * starting calendar. It hands the picked date to a TimeSelectListener, which reports the combined
 * instant through this object's callback.
 */
package com.yang.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telderex.mall.auth2.ResultCallback;

import java.util.Calendar;

final class DateSelectListener implements DatePickerDialog.OnDateSetListener {
	final Activity activity;
	final ResultCallback callback;
	final Calendar calendar;
	final boolean is24Hour;
	
	DateSelectListener(Activity activity, ResultCallback callback, Calendar calendar, boolean is24Hour) {
		this.activity = activity;
		this.callback = callback;
		this.calendar = calendar;
		this.is24Hour = is24Hour;
	}
	
	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int day) {
		DialogUtils.showTimePicker(activity,
				new TimeSelectListener(this, year, month, day), 
				calendar.get(Calendar.HOUR_OF_DAY), 
				calendar.get(Calendar.MINUTE), 
				is24Hour);
	}
}
