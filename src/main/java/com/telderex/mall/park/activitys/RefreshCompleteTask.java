/*
 * Starts the pull-to-refresh frame's automatic refresh; ParkManagerActivity posts it once during
 * setup for the initial load.
 */
package com.telderex.mall.park.activitys;

class RefreshCompleteTask implements Runnable {
    final ParkManagerActivity activity;

    RefreshCompleteTask(ParkManagerActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.mRotateHeaderListViewFrame.autoRefresh();
    }
}
