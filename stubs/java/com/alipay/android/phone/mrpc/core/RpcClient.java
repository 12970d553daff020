// Stand-in for part of the RPC client bundled with the Alipay security SDK (not served by Maven Central).
package com.alipay.android.phone.mrpc.core;

public abstract class RpcClient {
    /** An object of the service interface whose calls go to the gateway named in params. */
    public abstract <T> T getRpcProxy(Class<T> service, RpcParams params);
}
