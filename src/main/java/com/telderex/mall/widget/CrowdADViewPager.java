/*
 * A ViewPager whose swipe interception can be switched off. While scrollable is false,
 * onInterceptTouchEvent always returns false, so the pager never takes a gesture away from its
 * child views.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CrowdADViewPager extends ViewPager {
    private boolean scrollable = true;

    public CrowdADViewPager(Context context) {
        super(context);
    }

    public CrowdADViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on every intercept check, so a change applies to the next touch event.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable ? super.onInterceptTouchEvent(ev) : false;
    }
}
