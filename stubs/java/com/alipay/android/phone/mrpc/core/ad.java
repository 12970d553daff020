// Stand-in, under the code's shrunk name, for the RPC client of the Alipay security SDK (not served by Maven Central).
package com.alipay.android.phone.mrpc.core;

public abstract class ad {
    /** An object of the service interface whose calls go to the gateway named in params. */
    public abstract <T> T a(Class<T> service, e params);
}
