/*
 * Button handler for the JavaScript alert dialog. It dismisses the dialog, then cancels the
 * JsResult for the negative button or confirms it for the positive button.
 */
package com.telderex.mall.widget;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertClickListener implements DialogInterface.OnClickListener {
    final JsAlertChromeClient chromeClient;
    final JsResult result;

    JsAlertClickListener(JsAlertChromeClient jsAlertChromeClient, JsResult jsResult) {
        this.chromeClient = jsAlertChromeClient;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == -2) {
            this.result.cancel();
        }
        if (which == -1) {
            this.result.confirm();
        }
    }
}
