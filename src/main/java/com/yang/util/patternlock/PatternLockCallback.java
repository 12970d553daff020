/*
 * Base class of overridable lock hooks whose defaults report the lock as disabled, refuse every
 * pattern and do nothing on clear, so subclasses override only the hooks they need.
 */
package com.yang.util.patternlock;

import java.util.ArrayList;

import me.zhanghai.android.patternlock.PatternView;

public class PatternLockCallback {
    /**
     * Tell whether lock is enabled or not.
     *
     * Default: false
     *
     * @return true if lock is enabled
     */
    public boolean isLocked() {
        return false;
    }

    /**
     * Tell whether a pattern is allowed within lock view.
     *
     * Default: no pattern is allowed
     *
     * @return true if pattern input is accepted, false to refuse it
     */
    public boolean isAllowed(ArrayList<PatternView.Cell> cells) {
        return false;
    }

    public void onPatternCleared() {
        // By default nothing is done
    }

}
