/*
 * Answers a JavaScript alert's JsResult from the dialog built in JsAlertChromeClient: the negative
 * button cancels it and the positive button confirms it, after the dialog is dismissed.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertDialogListener implements
        DialogInterface.OnClickListener {

    final JsAlertChromeClient client;
    final JsResult result;

    JsAlertDialogListener(JsAlertChromeClient jsAlertChromeClient, JsResult jsResult) {
        client = jsAlertChromeClient;
        result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            result.cancel();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        }
    }
}
