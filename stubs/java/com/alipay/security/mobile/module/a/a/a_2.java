/*
 * Stand-in, under the code's shrunk name, for the gateway address setting of the Alipay security
 * SDK (not served by Maven Central). No gateway is configured in this build, so it is empty.
 */
package com.alipay.security.mobile.module.a.a;

public final class a_2 {
    private a_2() {
    }

    public static String a() {
        return "";
    }
}
