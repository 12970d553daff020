/*
 * Wraps the activity's two guide views in a list and keeps the activity reference; the views are
 * read once in the constructor, so they must be assigned before this list is built.
 */
package com.telderex.mall.activitys;

import android.view.View;

import java.util.ArrayList;

/**
 * The two guide pages are added in display order: guidePage1 at index 0, guidePage2 at index 1.
 */
class CrowdfundingGuideViewList extends ArrayList<View> {
    final CrowdfundingGuideActivity activity;

    CrowdfundingGuideViewList(CrowdfundingGuideActivity activity) {
        this.activity = activity;
        this.add(activity.guidePage1);
        this.add(activity.guidePage2);
    }
}
