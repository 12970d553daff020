/*
 * Runnable that starts the search list frame's automatic refresh for the activity it was built
 * with.
 */
package com.telderex.mall.activitys.crowdfunding;

class CrowdSearchListRefreshRunnable implements Runnable {
    final CrowdSearchListActivity activity;
    CrowdSearchListRefreshRunnable(CrowdSearchListActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.rotateHeaderListViewFrame.autoRefresh();
    }
}
