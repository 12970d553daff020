/*
 * Handles update-check results. The activity's update tips are shown only for status 0, and only
 * while the activity still has a window and, on API 17 and up, is not destroyed. All other
 * statuses are ignored.
 */
package com.telderex.mall.activitys;

import android.os.Build;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class EntityUpdateListener implements UmengUpdateListener {

    final EntityMainPageActivity activity;

    EntityUpdateListener(EntityMainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                if (activity.getWindow() == null) {
                    break;
                }
                // isDestroyed exists only from API 17, so older devices skip that check. Any
                // exception thrown while showing the tips is printed and swallowed.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (activity.isDestroyed()) {
                            break;
                        }
                    }
                    activity.showUpdateTips(updateInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
