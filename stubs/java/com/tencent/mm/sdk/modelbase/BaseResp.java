// Stand-in for the WeChat SDK's response base class (the SDK is not served by Maven Central).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 success, -1 error, -2 cancelled by the user. */
    public int errCode;
    public String errStr;
    public String transaction;

    /** Command type of the request this answers, e.g. 5 for a payment. */
    public abstract int getType();
}
