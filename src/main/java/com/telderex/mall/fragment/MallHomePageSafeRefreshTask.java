/*
 * Runnable that starts the home page's automatic refresh only if the fragment's refresh frame
 * field has been set.
 */
package com.telderex.mall.fragment;

class MallHomePageSafeRefreshTask implements Runnable {
    final MallHomePageFragment fragment;


    MallHomePageSafeRefreshTask(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        // If the frame is still null when the task runs, nothing happens instead of a crash.
        if (fragment.mRotateHeaderListViewFrame != null) {
            fragment.mRotateHeaderListViewFrame.autoRefresh();
        }
    }
}
