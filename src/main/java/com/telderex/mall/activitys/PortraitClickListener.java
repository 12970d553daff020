/*
 * Dispatches clicks by the view's tag read as an integer: tag 0 calls the activity's stopLocation,
 * tag 1 calls getLooper, and tag 2 does nothing.
 */
package com.telderex.mall.activitys;

import android.view.View;

class PortraitClickListener implements View.OnClickListener {

    final UserInfoEditActivity activity;

    PortraitClickListener(UserInfoEditActivity userInfoEditActivity) {
        activity = userInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        // The view must carry a numeric tag; a null tag or non-numeric text throws here.
        String tag = view.getTag().toString();

        if (Integer.valueOf(tag) == 0) {
            activity.stopLocation();
        }

        if (Integer.valueOf(tag) == 1) {
            activity.getLooper();
        }

        if (Integer.valueOf(tag) == 2) {
        }
    }

}
