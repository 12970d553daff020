package com.telderex.mall.crowdfunding;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host helper: under Robolectric's paused clock a Scroller never moves on, so the pull-to-refresh
 * frame's scroll checker (which re-posts itself until its Scroller is done) would run forever on
 * autoRefresh/refreshComplete. This Scroller reaches its end on the first step and is done on the
 * next, so a scroll still ends where it would on a device.
 */
@Implements(Scroller.class)
public class InstantScroller {

    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        if (real.isFinished()) {
            return false;
        }
        int finalX = ReflectionHelpers.getField(real, "mFinalX");
        int finalY = ReflectionHelpers.getField(real, "mFinalY");
        if (real.getCurrX() == finalX && real.getCurrY() == finalY) {
            ReflectionHelpers.setField(real, "mFinished", true);
            return false;
        }
        ReflectionHelpers.setField(real, "mCurrX", finalX);
        ReflectionHelpers.setField(real, "mCurrY", finalY);
        return true;
    }
}
