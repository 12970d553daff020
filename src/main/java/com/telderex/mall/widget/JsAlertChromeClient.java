/*
 * Replaces the WebView's JavaScript alert with a non-cancelable dialog on the owning activity. The
 * dialog's cancel and confirm buttons report back to the page through the JsResult.
 */
package com.telderex.mall.widget;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yang.util.DialogUtils;

class JsAlertChromeClient extends WebChromeClient {
    final WebPopupView owner;

    JsAlertChromeClient(WebPopupView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        AlertDialog dialog = new AlertDialog.Builder(this.owner.activity).create();
        JsAlertClickListener onClickListener = new JsAlertClickListener(this, result);
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, the values
        // JsAlertClickListener matches.
        dialog.setButton(-2, "取消", onClickListener);
        dialog.setButton(-1, "确定", onClickListener);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        DialogUtils.showDialog(this.owner.activity, dialog);
        // Returning true tells the WebView that the alert is handled here, so the page waits until
        // the result is cancelled or confirmed.
        return true;
    }
}
