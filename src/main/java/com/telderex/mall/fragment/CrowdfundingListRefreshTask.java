/*
 * Runnable that starts the crowdfunding fragment's refresh frame refreshing as if it had been
 * pulled.
 */
package com.telderex.mall.fragment;

class CrowdfundingListRefreshTask implements Runnable {
    final CrowdfundingListFragment fragment;

    CrowdfundingListRefreshTask(CrowdfundingListFragment frament) {
        this.fragment = frament;
    }


    @Override
    public void run() {
        fragment.mRotateHeaderListViewFrame.autoRefresh();
    }
}
