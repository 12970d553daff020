package com.telderex.mall.device;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.Shadows;

/**
 * Does the system's part for the receivers the manifest declares (the host here does not deliver
 * to them): each one gets the broadcasts its intent-filters match, in a new instance every time.
 */
final class ManifestReceivers {

    private ManifestReceivers() {
    }

    static void register(Application app) throws Exception {
        ActivityInfo[] receivers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        for (ActivityInfo info : receivers) {
            Class<?> cls = Class.forName(info.name);
            for (IntentFilter filter : Shadows.shadowOf(app.getPackageManager())
                    .getIntentFiltersForReceiver(new ComponentName(app, info.name))) {
                app.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            ((BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }, filter);
            }
        }
    }
}
