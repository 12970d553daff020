/*
 * Keeps the invoice entry of the activity's pending form in step with the invoice field: a value
 * is staged only when it differs from the saved user info, and showLoading is called after every
 * change.
 */
package com.telderex.mall.activitys;

import android.text.Editable;
import android.text.TextWatcher;

class InvoiceWatcher implements TextWatcher {
    final UserInfoEditActivity activity;

    InvoiceWatcher(UserInfoEditActivity userInfoEditActivity) {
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
            activity.formParams.put("invoice", s.toString());

            // Typing the saved value back removes the entry, so only a real change is sent;
            // userInfo must already be set when the field is edited.
            if (s.toString().equals(activity.userInfo.getInvoice()))
                activity.formParams.remove("invoice");

        } else {
            activity.formParams.remove("invoice");
        }

        activity.showLoading();
    }
}
