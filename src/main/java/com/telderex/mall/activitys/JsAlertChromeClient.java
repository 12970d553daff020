/*
 * Replaces the WebView's JavaScript alert with a non-cancelable AlertDialog on CommonWebActivity,
 * whose two buttons share one JsAlertDialogListener that answers the page's JsResult.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yang.util.DialogUtils;

class JsAlertChromeClient extends WebChromeClient {
    final CommonWebActivity activity;

    JsAlertChromeClient(CommonWebActivity commonWebActivity) {
        activity = commonWebActivity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        JsAlertDialogListener listener = new JsAlertDialogListener(this, result);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                listener);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                listener);
        alertDialog.setMessage(message);
        // Not cancelable, so the JsResult can only be answered through one of the two buttons.
        alertDialog.setCancelable(false);
        DialogUtils.showDialog(activity, alertDialog);
        // Returning true tells the WebView that this client shows the alert and settles the
        // JsResult itself.
        return true;
    }
}
