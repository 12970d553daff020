/*
 * Closes the LoginByPhone activity whenever a broadcast it is registered for arrives; the intent's
 * contents are ignored.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*package*/ class LoginByPhoneFinishReceiver extends BroadcastReceiver {
    final LoginByPhone activity;

    /*package*/ LoginByPhoneFinishReceiver(LoginByPhone activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
