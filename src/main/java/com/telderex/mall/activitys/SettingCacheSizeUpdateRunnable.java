/*
 * Puts the cache size label from SettingCacheSizeRunnable into the settings screen's text view; it
 * is run through runOnUiThread.
 */
package com.telderex.mall.activitys;

class SettingCacheSizeUpdateRunnable implements Runnable {
    final String text;
    final SettingCacheSizeRunnable owner;

    SettingCacheSizeUpdateRunnable(SettingCacheSizeRunnable runnable, String txt) {
        owner = runnable;
        text = txt;
    }

    @Override
    public void run() {
        owner.activity.cacheSizeText.setText(text);
    }
}
