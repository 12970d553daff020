// Stand-in for part of the RPC client bundled with the Alipay security SDK (not served by Maven Central).
package com.alipay.android.phone.mrpc.core;

public class RpcParams {
    /** Address of the RPC gateway. */
    public String gwUrl;
}
