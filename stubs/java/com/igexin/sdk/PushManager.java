/*
 * Stand-in for the Getui push SDK's PushManager (the SDK is not served by Maven Central).
 * It talks to no push service: it only remembers that it was started, and reports that no receipt
 * could be sent.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        initialized = true;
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
