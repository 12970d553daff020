/*
 * Stand-in, under the code's shrunk name, for the Alipay security SDK's background task of b_2
 * (the SDK is not served by Maven Central). It reports the device data and stores the answer in
 * b_2.g, where b_2 waits for it; a failed call stores an unsuccessful result, so the wait ends.
 */
package com.alipay.security.mobile.module.a;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

final class c_2 implements Runnable {
    private final b_2 upload;
    private final DeviceDataReportRequest request;

    c_2(b_2 upload, DeviceDataReportRequest request) {
        this.upload = upload;
        this.request = request;
    }

    @Override
    public void run() {
        DeviceDataReportResult result = null;
        try {
            result = upload.d_3.a(request);
        } catch (Exception ex) {
            com.alipay.security.mobile.module.commonutils.d.a(ex);
        }
        b_2.g = result != null ? result : new DeviceDataReportResult();
    }
}
