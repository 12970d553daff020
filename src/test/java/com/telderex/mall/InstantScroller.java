/*
 * Robolectric shadow of Scroller: while a scroll is running, computeScrollOffset aborts it, which
 * jumps it to its final position, and reports true once; the next call sees it finished and
 * returns false.
 */
package com.telderex.mall;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host part: a scroll animation ends at its first step. The host's clock stands still while the
 * main looper runs its due tasks, so a scroll that re-posts itself until its time is up (the
 * pull-to-refresh frame's ScrollChecker on autoRefresh) would run for ever.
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
        real.abortAnimation();
        return true;
    }
}
