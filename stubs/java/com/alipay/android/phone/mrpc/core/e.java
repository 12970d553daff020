// Stand-in, under the code's shrunk name, for the RPC options of the Alipay security SDK (not served by Maven Central).
package com.alipay.android.phone.mrpc.core;

public class e {
    /** Address of the RPC gateway. */
    public String a;
}
