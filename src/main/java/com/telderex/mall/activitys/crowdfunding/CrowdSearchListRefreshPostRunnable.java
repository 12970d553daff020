/*
 * Runnable posted by the search-box listener that starts the search-list frame's automatic refresh
 * through that listener's activity.
 */
package com.telderex.mall.activitys.crowdfunding;

class CrowdSearchListRefreshPostRunnable implements Runnable {

    final CrowdSearchListEditorActionListener handler;

    CrowdSearchListRefreshPostRunnable(CrowdSearchListEditorActionListener handler){
        this.handler = handler;
    }
    @Override
    public void run() {
        handler.activity.rotateHeaderListViewFrame.autoRefresh();
    }
}
