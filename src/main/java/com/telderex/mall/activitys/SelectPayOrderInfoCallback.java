/*
 * Handles the unified place-order response on SelectPayActivity and starts the payment according
 * to the request's type. Type 0 builds a WeChat PayReq from the returned fields and sends it
 * through the activity's wxApi. Type 1 runs the Alipay payment on a new thread through
 * AliPayRunnable. Type 2 refreshes the discount query helper for the order directly. Errors show
 * their message in a dialog.
 */
package com.telderex.mall.activitys;

import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.request.UnifiedPlaceOrderRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yang.util.DialogUtils;

class SelectPayOrderInfoCallback extends UnifiedPlaceOrderRequest {
    final SelectPayActivity activity;

    SelectPayOrderInfoCallback(SelectPayActivity act, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = act;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, "请稍后");
        return false;
    }

    @Override
    public boolean handleData(final PayOrderInfo data) {
        DialogUtils.dismissProgress(activity);

        if(type == 0) {
            // Without WeChat installed only a toast is shown, and a null order sends nothing.
            if(!activity.wxApi.isWXAppInstalled()) {
                Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
                return true;
            }
            if(data != null) {
                activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = data.getPackageX();
                req.sign = data.getSign();
                activity.wxApi.sendReq(req);
            }
        }else if(type == 1) {

            // A separate thread is used because PayTask.pay blocks; its result reaches the main
            // thread through the Handler in AliPayRunnable.
            Runnable runnable = new AliPayRunnable(this, data);
            Thread thread = new Thread(runnable);
            thread.start();

        }else if(type == 2) {
            activity.discountQueryHelper.setTradeParams(activity.entityId, data.getOrder_id(), activity.shopId, false, true, 2).refresh();
        }
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(), true);
        return false;
    }
}
