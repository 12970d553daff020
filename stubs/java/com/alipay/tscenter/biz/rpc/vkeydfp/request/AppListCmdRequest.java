// Stand-in for a message of the Alipay security RPC (not served by Maven Central); fields keep the names the code uses.
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class AppListCmdRequest {
    /** Client address. */
    public String a;
    /** Whether data is gzipped. */
    public String b;
    /** Check value of the gzipped data. */
    public String c;
    /** The app list data. */
    public String d;
}
