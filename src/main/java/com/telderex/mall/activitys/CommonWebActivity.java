/*
 * Shows a WebView page loaded from the intent extra "WEBURL_WEBACTIVITY_EXTRA", with a JavaScript
 * bridge exposed. The action bar's right button either refreshes or, on the member card page,
 * opens BuyScoreActivity. onNewIntent reuses the same WebView for a new address, and back
 * navigation walks the WebView history before leaving the activity.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.util.TelderexAndroidJSInterface;
import com.telderex.mallapp.R;

public class CommonWebActivity extends BaseActivity {
	
	public static final String CLASS_NAME_TAG = "com.telderex.mall.activitys.CommonWebActivity";
	
	protected String url;
	protected WebView webView;
	protected TelderexAndroidJSInterface jsInterface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_web);
		
		if (getIntent() != null) {
			url = getIntent().getStringExtra("WEBURL_WEBACTIVITY_EXTRA");
		}
		
		// Only on the member card page, and only when the current entity has getScoreRecharge() ==
		// 1, is the right button relabelled for recharge.
		if (url.contains("https://front.mall.example/v1/member/card.html")) {
			if (currentEntity != null && currentEntity.getScoreRecharge() == 1) {
				setRightText("积分充值");
			}
		}
		
		initWebView();
		webView.loadUrl(url);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			url = intent.getStringExtra("WEBURL_WEBACTIVITY_EXTRA");
			webView.loadUrl(url);
		}
	}

	private void initWebView() {
		jsInterface = new TelderexAndroidJSInterface(this);
		webView = (WebView) findViewById(R.id.webview_common_activity);
		// Page scripts reach jsInterface through the global name telderexAndroidJSInterface.
		webView.addJavascriptInterface(jsInterface, "telderexAndroidJSInterface");
		
		if (Build.VERSION.SDK_INT >= 21) {
			// setMixedContentMode exists only from API 21; it stops an HTTPS page from loading
			// HTTP resources.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setWebViewClient(new CommonWebViewClient(this));
		webView.setWebChromeClient(new JsAlertChromeClient(this));
	}
	
	@Override
	public void onBackPressed() {
		// Back first steps through pages visited inside the WebView, and only closes the activity
		// when there is no history left.
		if (webView.canGoBack()) webView.goBack();
		else super.onBackPressed();
	}

	@Override
	public void reload() {
		webView.reload();
		super.reload();
	}

	@Override
	public String getActionBarTitle() {
		return "爱榴莲";
	}

	@Override
	public String getRightText() {
		return "刷新";
	}
	
	@Override
	protected void onDestroy() {
		webView.stopLoading();
		super.onDestroy();
	}

	@Override
	public void onRightBtnClicked(View view) {
		// Repeats the onCreate test, so the button opens BuyScoreActivity with a fixed count of
		// 125 only where it was relabelled. On the card page without recharge permission a tap
		// does nothing, and on any other page it reloads.
		if (url.contains("https://front.mall.example/v1/member/card.html")) {
			if (currentEntity != null && currentEntity.getScoreRecharge() == 1) {
				Intent intent = new Intent(this, BuyScoreActivity.class);
				intent.putExtra(BuyScoreActivity.EXTRA_FIXED_COUNT, 125);
				startActivity(intent);
			}
		} else webView.reload();
	}
}
