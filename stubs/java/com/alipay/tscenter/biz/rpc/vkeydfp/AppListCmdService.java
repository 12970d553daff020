// Stand-in for a service of the Alipay security RPC (not served by Maven Central); the method keeps the name the code calls.
package com.alipay.tscenter.biz.rpc.vkeydfp;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;

public interface AppListCmdService {
    AppListCmdResult a(AppListCmdRequest request);
}
