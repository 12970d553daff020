package com.telderex.mall.activitys.coupon;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.groupbuy.BuyGroupExchangeRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yang.util.DialogUtils;

/**
 * Fetches a pay order and hands it to WeChat or Alipay according to type.
 */
class CouponPayCallback extends BuyGroupExchangeRequest {

    final BuyDiscountcouponPayActivity activity1;

    CouponPayCallback(BuyDiscountcouponPayActivity buyPayActivity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity1 = buyPayActivity;
    }

    @Override
    public boolean shouldCancel() {
        // Returning false lets the request proceed after the progress dialog is shown.
        DialogUtils.showProgress(activity1, "正在获取支付订单");
        return false;
    }

    @Override
    public boolean handleData(PayOrderInfo payOrderInfo) {
        DialogUtils.dismissProgress(activity1);
        // 0: WeChat Pay, 1: Alipay
        if (type == 0) {
            activity1.wxApi.registerApp("YOUR_WX_APP_ID");
            PayReq wxpayreq = new PayReq();
            wxpayreq.appId = payOrderInfo.getAppid();
            wxpayreq.partnerId = payOrderInfo.getPartnerid();
            wxpayreq.prepayId = payOrderInfo.getPrepayid();
            wxpayreq.nonceStr = payOrderInfo.getNoncestr();
            wxpayreq.timeStamp = payOrderInfo.getTimestamp();
            wxpayreq.packageValue = payOrderInfo.getPackageX();
            wxpayreq.sign = payOrderInfo.getSign();
            activity1.wxApi.sendReq(wxpayreq);
            // Stored for PayResultReceiver, which reads the order id when the WeChat result
            // broadcast arrives.
            activity1.payOrderInfo = payOrderInfo;
        } else if (type == 1) {
            // PayTask.pay blocks, so it runs off the main thread.
            new Thread(new PayRunnable(this, payOrderInfo)).start();
        }
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        // The progress dialog is left to showMessage to replace.
        DialogUtils.showMessage(activity1, "获取订单失败", error.getInfo(), true);
        return false;
    }


}
