// Stand-in for the WeChat SDK's API handle (the SDK is not served by Maven Central).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Hands a result intent from WeChat to the handler; false if the intent is not one. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
