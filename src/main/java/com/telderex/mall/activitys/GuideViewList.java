/*
 * Holds the three guide views in display order, so index 0 is guide1View and index 2 is
 * guide3View.
 */
package com.telderex.mall.activitys;

import android.view.View;

import java.util.ArrayList;

/*package*/ class GuideViewList extends ArrayList<View> {
    final GuideActivity activity;

    GuideViewList(GuideActivity activity) {
        this.activity = activity;
        // The activity's guide view fields are read at construction, so an unset view is added as
        // a null entry.
        add(activity.guide1View);
        add(activity.guide2View);
        add(activity.guide3View);
    }
}
