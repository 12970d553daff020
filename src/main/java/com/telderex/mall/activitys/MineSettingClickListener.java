/*
 * Opens SettingActivity when the settings view on the Mine screen is clicked. The Mine activity is
 * not finished.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.view.View;

class MineSettingClickListener implements View.OnClickListener {
    final MineActivity activity;

    MineSettingClickListener(MineActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
