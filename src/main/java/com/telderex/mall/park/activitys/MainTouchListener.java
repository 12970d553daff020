/*
 * Forwards every touch on the attached view to ParkMainActivity's viewPager, and reports the touch
 * as handled exactly when the pager consumed it.
 */
package com.telderex.mall.park.activitys;

import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {
    final ParkMainActivity activity;

    MainTouchListener(ParkMainActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.viewPager.dispatchTouchEvent(event);
    }
}
