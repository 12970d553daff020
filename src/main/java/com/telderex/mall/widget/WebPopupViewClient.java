/*
 * Reads and clears owner.resultCallback, the state it shares with WebPopupView, and toggles
 * owner.loadingView.
 */
package com.telderex.mall.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the popup's loading view while the page loads, then answers the loadUrl callback once:
 * onSuccess with the url when the page has loaded, onFailure with the error text when it failed.
 */
class WebPopupViewClient extends WebViewClient {
    final WebPopupView owner;

    WebPopupViewClient(WebPopupView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hidden on every finished page, even when no callback is waiting.
        owner.loadingView.setVisibility(View.GONE);
        if (owner.resultCallback != null) {
            owner.resultCallback.onSuccess(url);
            // Cleared after the call, so later page loads, or a finish after an error, do not
            // answer again.
            owner.resultCallback = null;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The loading view is not touched here; it stays as onPageStarted left it until
        // onPageFinished runs.
        if (owner.resultCallback != null) {
            owner.resultCallback.onFailure(description);
            owner.resultCallback = null;
        }
    }
}
