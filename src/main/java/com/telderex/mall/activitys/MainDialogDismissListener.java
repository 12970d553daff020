/*
 * Closes the main activity's update popup when its view is clicked, without starting any download.
 */
package com.telderex.mall.activitys;

import android.view.View;

class MainDialogDismissListener implements View.OnClickListener {
    final NewMainActivity activity;

    MainDialogDismissListener(NewMainActivity main) {
        activity = main;
    }

    @Override
    public void onClick(View v) {
        activity.updatePopup.dismiss();
    }
}
