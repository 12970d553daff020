/*
 * Shows the main page's popup window centred on actionBarIdView when a ResultCallback succeeds,
 * and ignores failures; both paths return false.
 */
package com.telderex.mall.activitys;

import android.view.Gravity;

import com.telderex.mall.auth2.ResultCallback;

/*package*/ class MainPagePopupCallback implements ResultCallback {
    final MainPageActivity activity;

    /*package*/ MainPagePopupCallback(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuccess(Object o) {
        String value = (String) o;
        return showPopup(value);
    }

    public boolean showPopup(String data) {
        try {
            // showAtLocation can throw, for example when the activity's window is no longer valid,
            // so the exception is caught and printed instead of crashing.
            activity.popupWindow.showAtLocation(activity.actionBarIdView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean ignorePopup(String reason) {
        return false;
    }

    @Override
    public boolean onFailure(Object o) {
        String reason = (String) o;
        return ignorePopup(reason);
    }
}
