/*
 * When the popup closes, returns focus to BindLicenseActivity's license-number field so typing can
 * continue.
 */
package com.telderex.mall.park.activitys;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BindLicenseActivity activity;

    PopupDismissListener(BindLicenseActivity a) {
        activity = a;
    }

    @Override
    public void onDismiss() {
        activity.licenseNumberEdit.requestFocus();
    }
}
