/*
 * Keeps the nickName entry of the activity's pending form in step with the nickname field: a value
 * is staged only when it differs from the saved user info, and showLoading is called after every
 * change.
 */
package com.telderex.mall.activitys;

import android.text.Editable;
import android.text.TextWatcher;

class NickNameWatcher implements TextWatcher {

    final UserInfoEditActivity activity;

    NickNameWatcher(UserInfoEditActivity userInfoEditActivity) {
        activity = userInfoEditActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() > 0) {
            activity.formParams.put("nickName", s.toString());

            // Typing the saved nickname back removes the entry, so only a real change is sent;
            // userInfo must already be set.
            if (s.toString().equals(activity.userInfo.getNickName()))
                activity.formParams.remove("nickName");

        } else {
            activity.formParams.remove("nickName");
        }

        activity.showLoading();
    }
}
