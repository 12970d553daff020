/*
 * Sends the user from the pay screen to phone login and finishes the pay screen, so going back
 * skips it.
 */
package com.telderex.mall.activitys;

import android.content.Intent;

class SelectPayLoginRunnable implements Runnable {
    final SelectPayActivity activity;

    SelectPayLoginRunnable(SelectPayActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LoginByPhone.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
