/*
 * Result callback that shows the activity's popup window centred over the action bar view on
 * success and does nothing on failure. Both paths return false.
 */
package com.telderex.mall.activitys;

import android.view.Gravity;

class PopupCallback implements com.telderex.mall.auth2.ResultCallback {
    final EntityMainPageActivity activity;

    PopupCallback(EntityMainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFailure(Object obj) {
        return skipPopup((String)obj);
    }

    @Override
    public boolean onSuccess(Object obj) {
        // The result object must be a String or null; any other type fails this cast.
        return showPopup((String)obj);
    }

    public boolean showPopup(String data) {
        try {
            // An exception while showing the window is printed and swallowed, so the callback
            // still returns false.
            activity.popupWindow.showAtLocation(activity.actionBarIdView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean skipPopup(String errorJsonString) {
        return false;
    }
}
