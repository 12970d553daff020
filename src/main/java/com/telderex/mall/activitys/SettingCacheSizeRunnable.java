/*
 * Measures the image disk cache folder under the app cache directory and builds the "清除缓存(size)"
 * label. It hands the label over through runOnUiThread, since the text view is updated on the UI
 * thread.
 */
package com.telderex.mall.activitys;

import com.yang.util.FileSizeUtil;

class SettingCacheSizeRunnable implements Runnable {
    final SettingActivity activity;

    SettingCacheSizeRunnable(SettingActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        String size = "清除缓存(" + FileSizeUtil.getFormattedSize(activity.getCacheDir() + "/image_manager_disk_cache") + ")";
        activity.runOnUiThread(new SettingCacheSizeUpdateRunnable(this, size));
    }
}
