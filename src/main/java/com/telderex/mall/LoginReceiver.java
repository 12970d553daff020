/*
 * Calls the activity's reload for every broadcast it receives. BaseActivity registers it for the
 * login-success action in onCreate and unregisters it in onDestroy.
 */
package com.telderex.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    LoginReceiver(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.reload();
    }
}
