/*
 * Stand-in for Umeng social's WeChat callback screen (the Umeng social SDK is not served by Maven
 * Central). WeChat never calls back here, so the screen just closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
