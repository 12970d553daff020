/*
 * Handles the settings screen's result callback. A failure casts the result to a String and toasts
 * it. A success opens EntityMainPageActivity, finishes the settings screen and broadcasts a score
 * change. Both paths return false.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.broadcast.LocalBroadcastHelper;

class SettingLogoutCallback implements ResultCallback {
    final SettingActivity activity;

    SettingLogoutCallback(SettingActivity act) {
        activity = act;
    }

    @Override
    public boolean onFailure(Object o) {
        return showMessage((String) o);
    }

    @Override
    public boolean onSuccess(Object o) {
        return onLoginSuccess((String) o);
    }

    public boolean onLoginSuccess(String token) {
        Intent intent = new Intent(activity, EntityMainPageActivity.class);
        activity.startActivity(intent);
        activity.finish();
        LocalBroadcastHelper.getInstance().sendScoreChange();
        return false;
    }

    public boolean showMessage(String message) {
        // Prefixing "" turns a null message into the text "null" instead of failing.
        Toast.makeText(activity.getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
        return false;
    }
}
