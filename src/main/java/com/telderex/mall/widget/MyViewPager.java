/*
 * Adds nothing but a guarded onInterceptTouchEvent; both constructors only pass through to
 * ViewPager.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages that hold a zoomable PhotoView. A pinch that ends with one finger makes the
 * platform ViewPager throw "pointerIndex out of range" while intercepting; such an event is left
 * to the page instead.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child page, so that gesture is not turned
            // into a swipe; any exception other than IllegalArgumentException still propagates.
            return false;
        }
    }
}
