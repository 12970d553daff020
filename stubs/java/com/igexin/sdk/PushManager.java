/*
 * Stand-in for the Getui push SDK's PushManager (the SDK is not served by Maven Central).
 * It talks to no push service: started, it hands the device's client id to the app as the SDK does,
 * and it reports that no receipt could be sent.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    /** This device's client id, as the push service assigns one. */
    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK, which then broadcasts the client id (action 10002) to the app's receiver of
     * "com.igexin.sdk.action.<PUSH_APPID>", the app id being the manifest's meta-data.
     */
    public synchronized void initialize(Context context) {
        initialized = true;
        try {
            String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("PUSH_APPID");
            context.sendBroadcast(new Intent("com.igexin.sdk.action." + appId).setPackage(context.getPackageName())
                    .putExtra("action", 10002).putExtra("clientid", clientId));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the manager was initialized first. */
    public synchronized boolean bindAlias(Context context, String alias) {
        return initialized;
    }

    /** No push service to acknowledge to, so no receipt is sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
