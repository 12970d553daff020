// Stand-in for a message of the Alipay security RPC (not served by Maven Central); fields keep the names the code uses.
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class DeviceDataReportRequest {
}
