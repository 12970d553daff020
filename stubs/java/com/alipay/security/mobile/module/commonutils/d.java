// Stand-in, under the code's shrunk name, for the logger of the Alipay security SDK (not served by Maven Central).
package com.alipay.security.mobile.module.commonutils;

import android.util.Log;

public final class d {
    private d() {
    }

    public static void a(Throwable t) {
        Log.w("SecuritySDK", t);
    }
}
