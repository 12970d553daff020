/*
 * Runnable that opens MineActivity when run, using the held main-page activity both as the intent
 * context and as the starter.
 */
package com.telderex.mall.activitys;

import android.content.Intent;

class MineLaunchRunnable implements Runnable {

    final EntityMainPageActivity activity;

    MineLaunchRunnable(EntityMainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MineActivity.class);
        activity.startActivity(intent);
    }
}
