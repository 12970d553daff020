/*
 * Collects the activity's two guide views once, at construction; views assigned to the activity
 * later are not picked up.
 */
package com.telderex.mall.activitys;

import android.view.View;

import java.util.ArrayList;

/**
 * The pages of the crowdfunding guide, in the order they are shown.
 */
class GuidePageList extends ArrayList<View> {

    GuidePageList(CrowdfundingGuideActivity activity) {
        add(activity.guidePage1);
        add(activity.guidePage2);
    }
}
