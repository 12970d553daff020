/*
 * Stages the sex field of the user info form from the radio group: male maps to "0" and female to
 * "1", and choosing the value already saved removes the entry, so only a change is sent;
 * showLoading is called for any checked id.
 */
package com.telderex.mall.activitys;

import android.widget.RadioGroup;

import com.telderex.mallapp.R;

class SexCheckListener implements RadioGroup.OnCheckedChangeListener {

    final UserInfoEditActivity activity;

    SexCheckListener(UserInfoEditActivity userInfoEditActivity) {
        activity = userInfoEditActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbtn_infoedit_sex_male) {
            if (activity.userInfo.getSex() == 0) {
                activity.formParams.remove("sex");
            } else {
                activity.formParams.put("sex", "0");
            }
        }

        if (checkedId == R.id.rbtn_infoedit_sex_female) {
            if (activity.userInfo.getSex() == 1) {
                activity.formParams.remove("sex");
            } else {
                activity.formParams.put("sex", "1");
            }
        }
        activity.showLoading();

    }
}
