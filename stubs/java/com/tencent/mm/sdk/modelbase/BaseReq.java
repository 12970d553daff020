// Stand-in for the WeChat SDK's request base class (the SDK is not served by Maven Central).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** Command type of the request, e.g. 5 for a payment. */
    public abstract int getType();
}
