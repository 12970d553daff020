// Stand-in for a service of the Alipay security RPC (not served by Maven Central); the method keeps the name the code calls.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Sends a compressed log text; answers a JSON text with a boolean "success". */
    String a(String compressedLog);
}
