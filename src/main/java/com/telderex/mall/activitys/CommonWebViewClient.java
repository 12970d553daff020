/*
 * Drives the activity's loading overlay from WebView page events: a page start shows the loading
 * state, a finish hides it, and an error switches to the network error state. The failed flag is
 * cleared on every start, so only the finish that follows an error keeps the error state up.
 */
package com.telderex.mall.activitys;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telderex.mall.BaseActivity;

/**
 * Shows the base loading overlay while a page loads and the error state when it fails; a tap on
 * the error state reloads the page through CommonWebActivity.reload.
 */
class CommonWebViewClient extends WebViewClient {
    final CommonWebActivity activity;
    private boolean failed;

    CommonWebViewClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        failed = false;
        activity.showLoading(true, BaseActivity.LOADING_STATE, null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A failed page also finishes; its error state stays.
        if (!failed) {
            activity.showLoading(false, BaseActivity.LOADING_STATE, null);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Set before the error state is shown, because onPageFinished still follows and reads it.
        failed = true;
        activity.showLoading(true, BaseActivity.NETWORK_ERROR_STATE, null);
    }
}
