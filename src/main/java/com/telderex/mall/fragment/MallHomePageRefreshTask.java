/*
 * Runnable that triggers the home page frame's automatic refresh, without checking that the frame
 * exists.
 */
package com.telderex.mall.fragment;

class MallHomePageRefreshTask implements Runnable {
    final MallHomePageFragment fragment;

    MallHomePageRefreshTask(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void run() {
		fragment.mRotateHeaderListViewFrame.autoRefresh();
	}
}
