/*
 * Handles the confirm button of the main activity's update popup. It starts the Umeng download for
 * the update response it was built with, then dismisses the popup.
 */
package com.telderex.mall.activitys;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class MainUpdateClickListener implements View.OnClickListener {
    final NewMainActivity activity;
    final UpdateResponse response;

    MainUpdateClickListener(NewMainActivity main, UpdateResponse res) {
        activity = main;
        response = res;
    }

    @Override
    public void onClick(View v) {
        UmengUpdateAgent.startDownload(activity, response);
        activity.updatePopup.dismiss();
    }
}
