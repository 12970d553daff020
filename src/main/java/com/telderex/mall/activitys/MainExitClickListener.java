/*
 * Confirms leaving the app from the main activity's dialog.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

class MainExitClickListener implements DialogInterface.OnClickListener {
    final NewMainActivity activity;

    MainExitClickListener(NewMainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button finishes the activity and then kills the whole process, so the
        // dismiss below only takes effect for other buttons.
        if(which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        dialog.dismiss();
    }
}
