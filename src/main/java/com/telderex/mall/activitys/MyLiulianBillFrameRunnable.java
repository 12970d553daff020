/*
 * Starts the bill list's pull-to-refresh frame automatically, as if the user had pulled it.
 */
package com.telderex.mall.activitys;

class MyLiulianBillFrameRunnable implements Runnable {
    final MyLiulianBillActivity activity;

    MyLiulianBillFrameRunnable(MyLiulianBillActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.mRotateHeaderListViewFrame.autoRefresh();
    }
}
