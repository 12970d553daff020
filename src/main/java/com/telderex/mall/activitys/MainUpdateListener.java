/*
 * Receives the Umeng update check result for the main activity. Only status 0 shows the activity's
 * update dialog, and only while the window exists; statuses 1 to 3, and any other value, do
 * nothing.
 */
package com.telderex.mall.activitys;

import android.os.Build;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class MainUpdateListener implements UmengUpdateListener {
    final NewMainActivity activity;

    MainUpdateListener(NewMainActivity main) {
        activity = main;
    }

    @Override
    public void onUpdateReturned(int updateStatus, final UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                // has update
                if(activity.getWindow() != null) {
                    try{
                        // Activity.isDestroyed exists only from API 17, so older devices rely on
                        // the window check alone. Any exception from showing the dialog is printed
                        // and swallowed.
                        if (Build.VERSION.SDK_INT >= 17) {
                            if(!activity.isDestroyed()) {
                                activity.showUpdateDialog(updateInfo);
                            }
                        } else {
                            activity.showUpdateDialog(updateInfo);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
            case 2:
            case 3:
                break;
        }
    }
}
