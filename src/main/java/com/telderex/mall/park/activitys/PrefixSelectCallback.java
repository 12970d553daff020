/*
 * Handles the prefix picker's result for BindLicenseActivity. Success also dismisses the
 * activity's popup window, and failure changes nothing. Both paths cast the result object to
 * LicensePrefix, so any other type throws ClassCastException, and both return false.
 */
package com.telderex.mall.park.activitys;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.park.domain.LicensePrefix;

/**
 * Receives the prefix picker result: a pick stores the prefix.
 */
class PrefixSelectCallback implements ResultCallback {
    final BindLicenseActivity activity;

    PrefixSelectCallback(BindLicenseActivity a) {
        activity = a;
    }

    @Override
    public boolean onFailure(Object context) {
        return onPrefixIgnored((LicensePrefix) context);
    }

    @Override
    public boolean onSuccess(Object context) {
        return onPrefixSelected((LicensePrefix) context);
    }

    public boolean onPrefixSelected(LicensePrefix prefix) {
        activity.selectedPrefix = prefix;
        activity.getLooper();
        activity.popupWindow.dismiss();
        return false;
    }

    public boolean onPrefixIgnored(LicensePrefix prefix) {
        return false;
    }
}
