/*
 * Closes the activity's update popup when clicked, without starting any download.
 */
package com.telderex.mall.activitys;

import android.view.View;

/*package*/ class DismissDialogClickListener implements View.OnClickListener {
    final EntityMainPageActivity activity;

    /*package*/ DismissDialogClickListener(EntityMainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updatePopup.dismiss();
    }
}
