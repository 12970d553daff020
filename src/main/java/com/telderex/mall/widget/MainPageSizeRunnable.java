/*
 * Runs after being posted to size the main page header. It stores the screen width and a header
 * height of 60/64 of that width on the owner, then sets the header's layout params to those
 * values.
 */
package com.telderex.mall.widget;

import android.widget.LinearLayout;

import com.yang.util.ScreenUtil;

class MainPageSizeRunnable implements Runnable {
    final MallMainPageView owner;
    MainPageSizeRunnable(MallMainPageView owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        // A screen 1080 px wide gives 1080*60/64 = 1012.5, which is truncated to 1012. Later
        // header offsets are added to this stored base.
        owner.headerHeight = (int) (ScreenUtil.getScreenWidth(owner.activity) * 60 / 64f);
        owner.screenWidth = ScreenUtil.getScreenWidth(owner.activity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) owner.headerLayout.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(owner.activity);
        params.height = (int) (ScreenUtil.getScreenWidth(owner.activity) * 60 / 64f);
        owner.headerLayout.setLayoutParams(params);
    }
}
