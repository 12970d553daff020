/*
 * Final stage of the date-then-time chain. It combines the date held from DateSelectListener with
 * the picked hour and minute in the default time zone, and sends the result as epoch milliseconds
 * to the parent's callback.
 */
package com.yang.util;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

class TimeSelectListener implements TimePickerDialog.OnTimeSetListener {
	final DateSelectListener parent;
	final int year;
	final int month;
	final int day;
	TimeSelectListener(DateSelectListener parent, int year, int month, int day) {
		this.parent = parent;
		this.year = year;
		this.month = month;
		this.day = day;
	}
	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		@SuppressWarnings("deprecation")
		Calendar cal = Calendar.getInstance();
		// set leaves the seconds and milliseconds from Calendar.getInstance(), so the result
		// carries the current second rather than a whole minute.
		cal.set(this.year, this.month, this.day, hour, minute);
		
		this.parent.callback.onSuccess(cal.getTimeInMillis());
	}
}
