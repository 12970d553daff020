/*
 * Fetches a payment order for a coupon purchase and hands it to the chosen payment SDK. For type 0
 * it fills a WeChat PayReq from the order's fields and sends it, keeping the order on the activity
 * so PayResultReceiver can read its id later. For type 1 it starts PayRunnable on a new thread,
 * and that result comes back through AlipayResultRunnable.
 */
package com.telderex.mall.activitys.coupon;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.groupbuy.BuyGroupExchangeRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yang.util.DialogUtils;

class CouponPayCallback extends BuyGroupExchangeRequest {

    final BuyDiscountcouponPayActivity activity;

    CouponPayCallback(BuyDiscountcouponPayActivity buyPayActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = buyPayActivity;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, "正在获取支付订单");
        return false;
    }

    @Override
    public boolean handleData(PayOrderInfo payOrderInfo) {
        DialogUtils.dismissProgress(activity);
        // 0: WeChat Pay, 1: Alipay
        if (type == 0) {
            activity.wxApi.registerApp("YOUR_WX_APP_ID");
            PayReq wxpayreq = new PayReq();
            wxpayreq.appId = payOrderInfo.getAppid();
            wxpayreq.partnerId = payOrderInfo.getPartnerid();
            wxpayreq.prepayId = payOrderInfo.getPrepayid();
            wxpayreq.nonceStr = payOrderInfo.getNoncestr();
            wxpayreq.timeStamp = payOrderInfo.getTimestamp();
            wxpayreq.packageValue = payOrderInfo.getPackageX();
            wxpayreq.sign = payOrderInfo.getSign();
            activity.wxApi.sendReq(wxpayreq);
            activity.payOrderInfo = payOrderInfo;
        } else if (type == 1) {
            // PayTask.pay blocks, so it must not run on the main thread. A type other than 0 or 1
            // starts no payment, but true is still returned.
            new Thread(new PayRunnable(this, payOrderInfo)).start();
        }
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, "获取订单失败", error.getInfo(), true);
        return false;
    }


}
