/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served by Maven Central).
 * There is no Alipay here: pay() answers as if the user left the payment, resultStatus 6001, in
 * the "resultStatus={..};memo={..};result={..}" form the app's AliPayResult reads. Nothing is paid.
 * FOR TESTS ONLY: nextResult. A test may set the raw string the next pay() call returns (e.g.
 * "resultStatus={9000};memo={};result={}"); it is used once. App code never sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** For tests only: the answer of the next pay() call, then cleared. */
    public static volatile String nextResult;

    static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; run it off the main thread. */
    public String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            String result = nextResult;
            nextResult = null;
            return result != null ? result : CANCELLED;
        }
    }
}
