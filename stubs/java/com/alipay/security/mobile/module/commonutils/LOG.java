// Stand-in for the logger of the Alipay security SDK (not served by Maven Central).
package com.alipay.security.mobile.module.commonutils;

import android.util.Log;

public final class LOG {
    private LOG() {
    }

    public static void logException(Throwable t) {
        Log.w("SecuritySDK", t);
    }
}
