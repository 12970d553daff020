/*
 * Stand-in, under the code's shrunk name, for the upload interface of the Alipay security SDK
 * (not served by Maven Central), which the SDK's upload class b_2 implements; the methods keep the
 * names b_2 declares.
 */
package com.alipay.security.mobile.module.a;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public interface a_2 {
    /** Reports device data; waits for the answer, null if none came. */
    DeviceDataReportResult a(DeviceDataReportRequest request);

    /** Sends the app list; null on failure. */
    AppListResult a(String ip, String gzip, String data, String gzipVerify);

    /** Sends a log text; true when the server took it. */
    boolean a(String json);
}
