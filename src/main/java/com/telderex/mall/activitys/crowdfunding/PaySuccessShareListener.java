/*
 * Share callback for the pay success screen. For each outcome, whether result, error or cancel, it
 * only writes a log line naming the share platform. The throwable passed to onError is not logged,
 * and nothing is shown to the user.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.util.LogUtil;

class PaySuccessShareListener implements UMShareListener {
    final PaySuccessActivity activity;

    PaySuccessShareListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // 产生结果后的回调函数
        LogUtil.log("UMShareListener onResult" + share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // 产生错误后的回调函数
        // 一般在这个回调中提醒用户安装微信之类的
        LogUtil.log("UMShareListener onError" + share_media);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // 用户点了取消时执行的回调函数
        LogUtil.log("UMShareListener onCancel" + share_media);
    }
}
