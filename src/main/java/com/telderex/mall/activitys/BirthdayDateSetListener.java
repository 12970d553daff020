package com.telderex.mall.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.yang.util.DateUtil;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Stores the picked birthday as a pending change and shows it in the form.
 */
class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UserInfoEditActivity activity;

    BirthdayDateSetListener(UserInfoEditActivity userInfoEditActivity) {
        activity = userInfoEditActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // The date is built at midnight GMT+8 with all other fields cleared, so the millis can be
        // compared directly with the stored birthday time.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.clear();
        // month is 0-based, as both DatePicker and Calendar use it; for example, (1990, 0, 15) is
        // 15 January 1990.
        calendar.set(year, month, dayOfMonth);

        String birthStr = DateUtil.format(calendar.getTimeInMillis(),
                "yyyy-MM-dd");
        activity.birthdayText.setText(birthStr);

        // The same day as the saved birthday removes the entry; any other day, or any day while no
        // user info is cached, is sent as a millisecond string.
        if (activity.userInfo != null && calendar.getTimeInMillis() == activity.userInfo.getBirthdayTime()) {
            activity.formParams.remove("birthday");
        } else {
            activity.formParams.put("birthday",
                    calendar.getTimeInMillis() + "");
        }

        activity.showLoading();
    }
}
