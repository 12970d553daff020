/*
 * Starts the Umeng update download for the given response when clicked, then closes the update
 * popup.
 */
package com.telderex.mall.activitys;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

/*package*/ class UpdateDialogClickListener implements View.OnClickListener {
    final EntityMainPageActivity activity;
    final UpdateResponse response;

    /*package*/ UpdateDialogClickListener(EntityMainPageActivity activity, UpdateResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        UmengUpdateAgent.startDownload(activity, response);
        activity.updatePopup.dismiss();
    }
}
