/*
 * Lazily created singleton that reads and writes the push client id under one preference key, so
 * any code can fetch the last saved id. The holder class builds the instance on the first
 * getInstance call. getClientId returns null until setClientId has stored a value.
 */
package com.telderex.mall.push;

import com.telderex.mall.preferences.PreferenceHelper;

/**
 * 获取并保存推送的client_id
 */
public class PushClientIdStore {

    private static final String TAG = PushClientIdStore.class.getSimpleName();

    private static class SingletonHolder {
        static PushClientIdStore INSTANCE = new PushClientIdStore();
    }

    public static PushClientIdStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PushClientIdStore() {
    }

    public String getClientId() {
        return PreferenceHelper.getInstance().getString("KEY_STORAGE_PUSH_CLIENT_ID", null);
    }

    public void setClientId(String clientId) {
        PreferenceHelper.getInstance().putString("KEY_STORAGE_PUSH_CLIENT_ID", clientId);
    }

}
