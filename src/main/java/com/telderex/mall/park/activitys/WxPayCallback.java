/*
 * Handles the parking-order payment response for ParkMainActivity and starts the payment path
 * chosen by payType. Type 0 sends a WeChat pay request, type 1 runs Alipay on a background thread,
 * and type 2 goes straight to PayResultActivity as paid. Progress is shown when the request starts
 * and dismissed on a response, and errors show the server message. Any other payType only
 * dismisses the progress dialog.
 */
package com.telderex.mall.park.activitys;

import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.ParkOrderPayRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yang.util.DialogUtils;

class WxPayCallback extends ParkOrderPayRequest {
    final ParkMainActivity activity;

    WxPayCallback(ParkMainActivity a, ErrorHandler handler) {
        super(handler);
        activity = a;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(activity, null);
        return false;
    }

    @Override
    public boolean handleData(PayOrderInfo info) {
        DialogUtils.dismissProgress(activity);
        if (payType == 0) {
            // Without WeChat installed, no request is sent and payOrderInfo keeps its previous
            // value.
            if (!activity.wxApi.isWXAppInstalled()) {
                Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
                return true;
            }

            if (info != null) {
                activity.wxApi.registerApp("YOUR_WX_APP_ID");
                PayReq req = new PayReq();
                req.appId = info.getAppid();
                req.partnerId = info.getPartnerid();
                req.prepayId = info.getPrepayid();
                req.nonceStr = info.getNoncestr();
                req.timeStamp = info.getTimestamp();
                req.packageValue = info.getPackageX();
                req.sign = info.getSign();
                activity.wxApi.sendReq(req);
                // Kept so that PayResultReceiver can put this order id on the result screen.
                activity.payOrderInfo = info;
            }
        } else if (payType == 1) {
            // AliPayRunnable blocks on the Alipay SDK, so it runs on its own thread and posts the
            // outcome back to the main looper.
            AliPayRunnable aliPayRunnable = new AliPayRunnable(this, info);
            Thread thread = new Thread(aliPayRunnable);
            thread.start();
        } else if (payType == 2) {
            Intent intent = new Intent(activity.getApplicationContext(), PayResultActivity.class);
            // Type 2 reports success code 0 without any third-party payment call.
            intent.putExtra("PAY_RESULT_PAYRESULT", 0);
            intent.putExtra("PAY_RESULT_PAYTYPE", 2);
            intent.putExtra("PAY_RESULT_TRADEID", info.getOrder_id());
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId);
            activity.startActivity(intent);
            activity.finish();
        }
        return false;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(), true);
        return false;
    }
}
