/*
 * Handles the main page's load-failure dialog: cancel (-2) closes the activity, and retry (-1)
 * starts a fresh pull-to-refresh load.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

/*package*/ class MainPageRetryDialogListener implements DialogInterface.OnClickListener {
    final MainPageDetailCallback owner;

    /*package*/ MainPageRetryDialogListener(MainPageDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == -2) {
            owner.activity.finish();
        }
        if (which == -1) {
            owner.activity.pullRefreshLayout.autoRefresh();
        }
    }
}
