/*
 * Receives WeChat callbacks using only the behavior inherited from Umeng's WXCallbackActivity.
 */
package com.telderex.mallapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
