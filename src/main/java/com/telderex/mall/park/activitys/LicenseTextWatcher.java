/*
 * Enables BindLicenseActivity's next button only while the license text is non-empty, re-checking
 * on every text change; the before and after hooks do nothing.
 */
package com.telderex.mall.park.activitys;

import android.text.Editable;
import android.text.TextWatcher;

class LicenseTextWatcher implements TextWatcher {
    final BindLicenseActivity activity;

    LicenseTextWatcher(BindLicenseActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence counts as empty and disables the button.
        if (s != null && s.length() > 0) {
            activity.nextButton.setEnabled(true);
        } else {
            activity.nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
