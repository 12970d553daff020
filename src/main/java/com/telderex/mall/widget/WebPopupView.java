/*
 * Hosts a WebView inside a popup layout that has a close button and a loading view. The
 * constructor inflates the layout, sizes the web container to a fixed aspect ratio, and configures
 * the WebView with JavaScript, a JS bridge, a view client and a chrome client. The caller supplies
 * the PopupWindow through setPopupWindow so the close button can dismiss it. loadUrl stores the
 * result callback before loading the page.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.util.TelderexAndroidJSInterface;
import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;

public class WebPopupView {
    /**
     * Fields without an access modifier are read by the helper listeners and clients in this
     * package.
     */
    Activity activity;
    ResultCallback<String, String> resultCallback;
    PopupWindow popupWindow;
    LinearLayout loadingView;
    WebView webView;

    private View rootView;
    private RelativeLayout webParent;
    private TelderexAndroidJSInterface jsInterface;
    private ImageButton closeButton;

    public WebPopupView(Activity activity) {
        this.activity = activity;
        initView();
        initWebView();
    }

    public View getView() {
        return this.rootView;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void initView() {
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.popupwindow_webview, null);
        this.webParent = (RelativeLayout) this.rootView.findViewById(R.id.rl_popup_webParent);
        this.webView = (WebView) this.rootView.findViewById(R.id.webview_popup_webview);
        this.loadingView = (LinearLayout) this.rootView.findViewById(R.id.ll_popup_webview_loading);
        this.closeButton = (ImageButton) this.rootView.findViewById(R.id.ibtn_popup_webview_close);
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        // Width is the screen width minus three double margins; for example, 1080 px with a 30 px
        // double margin gives 990.
        int dim = (int) (ScreenUtil.getScreenWidth(this.activity) - 3.0F * this.activity.getResources().getDimension(R.dimen.dim_ailiulian_common_margin_double));
        ViewGroup.LayoutParams parms = this.webParent.getLayoutParams();
        parms.width = dim;
        // Height is the width times 1.346, truncated, so a width of 990 gives a height of 1332.
        parms.height = (int) (((double) dim) * 1.346d);
        this.webParent.setLayoutParams(parms);
    }

    public void initWebView() {
        this.jsInterface = new TelderexAndroidJSInterface(this.activity);
        this.webView.setBackgroundColor(this.activity.getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content settings exist only from API 21. This mode blocks insecure resources
            // on secure pages.
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Page scripts reach the bridge as window.telderexAndroidJSInterface.
        this.webView.addJavascriptInterface(this.jsInterface, "telderexAndroidJSInterface");
        this.webView.setScrollBarStyle(0);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.requestFocus();
        this.webView.setWebViewClient(new WebPopupViewClient(this));
        this.webView.setWebChromeClient(new JsAlertChromeClient(this));
    }

    public void loadUrl(String url, ResultCallback<String, String> callback) {
        // The callback is set before loading so it is already in place for anything the page
        // triggers.
        this.resultCallback = callback;
        this.webView.loadUrl(url);
    }
}
