/*
 * Runnable that starts the classify list frame's refresh programmatically, without the user
 * pulling.
 */
package com.telderex.mall.activitys.crowdfunding;

class CrowdClassifyListRefreshRunnable implements Runnable {
    final CrowdClassifyListActivity activity;
    CrowdClassifyListRefreshRunnable(CrowdClassifyListActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.rotateHeaderListViewFrame.autoRefresh();
    }
}
