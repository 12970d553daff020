/*
 * Finishes the given activity as soon as a dialog is dismissed. BaseActivity.onNewIntent attaches
 * it to its error dialog.
 */
package com.telderex.mall;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener {

    final BaseActivity activity;

    DismissFinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
