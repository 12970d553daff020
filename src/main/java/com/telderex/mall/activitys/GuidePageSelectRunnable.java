/*
 * Starts the guide activity's page animation at page 0, passing true, when run.
 */
package com.telderex.mall.activitys;

/*package*/ class GuidePageSelectRunnable implements Runnable {
    final GuideActivity activity;

    /*package*/ GuidePageSelectRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startPageAnimation(0, true);
    }
}
