/*
 * Sizes the VIP services header to the full screen width and a height of 49/75 of that width, and
 * stores that height for the pull-offset listener to grow from.
 */
package com.telderex.mall.activitys.services;

import android.widget.LinearLayout;

import com.yang.util.ScreenUtil;

class VipServicesHeaderResizeTask implements Runnable {

    final VipServicesActivity_new activity;

    VipServicesHeaderResizeTask(VipServicesActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // On a 1080-pixel-wide screen, 1080 * 49 / 75f = 705.6, which the cast truncates to 705.
        activity.headerHeight = (int) (ScreenUtil.getScreenWidth(activity) * 49 / 75f);
        activity.selectedIndex = ScreenUtil.getScreenWidth(activity);
        // The cast requires the header's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) activity.headerLayout.getLayoutParams();
        headerParams.width = ScreenUtil.getScreenWidth(activity);
        headerParams.height = (int) (ScreenUtil.getScreenWidth(activity) * 49 / 75f);
        activity.headerLayout.setLayoutParams(headerParams);
    }
}
