/*
 * Turns an incoming push payload into a PushMessage and forwards it inside the app. The same
 * intent is re-sent through LocalBroadcastManager under an action chosen by message type. Only
 * when no in-app receiver matches is a system notification shown via PushIntentHelper.
 */
package com.telderex.mall.broadcast;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.telderex.mall.constant.BroadcastActions;
import com.telderex.mall.domain.PushMessage;
import com.yang.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收个推推送消息的广播接收者
 */
public class ExternalPushBroadReceiver extends BroadcastReceiver {

    public ExternalPushBroadReceiver() {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("onReceive--->" + intent);

        String transJson = intent.getStringExtra("GeTuiPlayLoadKey");
        try {
            PushMessage pushMessage = null;
            // A payload that is not valid JSON, or lacks an integer messageType, leaves
            // pushMessage null, so nothing is sent or shown. data is optional and becomes an empty
            // string.
            try {
                JSONObject pushMessageJson = new JSONObject(transJson);
                pushMessage = new PushMessage();
                pushMessage.messageType = pushMessageJson.getInt("messageType");
                pushMessage.data = pushMessageJson.optString("data");
            } catch (JSONException e) {
            }

            if (pushMessage != null) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                intent.setAction(BroadcastActions.buildAppPackage(pushMessage.messageType));
                intent.putExtra("BROADCAST_GETUI_PUSHMESSAGE", pushMessage);
                // sendBroadcast returns false when no registered local receiver matches the new
                // action, and that is the signal to fall back to a notification.
                boolean isInApp = localBroadcastManager.sendBroadcast(intent);

                if (!isInApp) {
                    //没有本地接收者时弹出通知
                    PushIntentHelper.showPushNotification(context, pushMessage);
                }
            }
        } catch (Exception e) {
            // Any other exception is printed, and the broadcast is otherwise dropped.
            e.printStackTrace();
        }


    }

}
