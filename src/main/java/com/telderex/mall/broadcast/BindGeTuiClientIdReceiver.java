/*
 * Takes a client id from the "GeTuiClientID" extra, stores it through PushClientIdStore, then asks
 * UserInfoManager to bind the push token.
 */
package com.telderex.mall.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.push.PushClientIdStore;

public class BindGeTuiClientIdReceiver extends BroadcastReceiver {

    public BindGeTuiClientIdReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String geTuiClientID = intent.getStringExtra("GeTuiClientID");

            // A null intent, or a missing or empty id, changes nothing. Otherwise the id is stored
            // before bindPushToken is called.
            if (!TextUtils.isEmpty(geTuiClientID)) {
                PushClientIdStore.getInstance().setClientId(geTuiClientID);
                UserInfoManager.getInstance().bindPushToken();
            }
        }
    }

}
