/*
 * Turns the raw Alipay result into the app's pay-result code on the main thread. Status 9000
 * becomes 0 and 8000 becomes 3. Any other status shows a failure dialog and stays on the current
 * screen. For 0 or 3 it opens PayResultActivity with pay type 1, the order id from the parent
 * AliPayRunnable's PayOrderInfo and the activity's entity id, then finishes the paying activity.
 */
package com.telderex.mall.park.activitys;

import android.content.Intent;
import android.text.TextUtils;

import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.pay.alipay.AliPayResult;
import com.yang.util.DialogUtils;

class AliPayResultRunnable implements Runnable {
    final AliPayRunnable parent;
    final String resultStatus;

    AliPayResultRunnable(AliPayRunnable a, String status) {
        parent = a;
        resultStatus = status;
    }

    @Override
    public void run() {
        AliPayResult aliPayResult = new AliPayResult(resultStatus);
        aliPayResult.parse();
        // This local shadows the field of the same name: the field holds the raw SDK string, while
        // this one holds the status parsed out of it.
        String resultStatus = aliPayResult.getResultStatus();
        int payResult;

        if (TextUtils.equals(resultStatus, "9000")) {
            payResult = 0;//支付成功
        } else if (TextUtils.equals(resultStatus, "8000")) {
            payResult = 3;
        } else {
            payResult = -1;//支付失败
        }

        if (payResult == -1 || payResult == -2) {
            DialogUtils.showMessage(parent.callback.activity, "支付失败", true);
            return;
        }

        Intent intent = new Intent(parent.callback.activity.getApplicationContext(), PayResultActivity.class);
        intent.putExtra("PAY_RESULT_PAYRESULT", payResult);
        intent.putExtra("PAY_RESULT_PAYTYPE", 1);
        intent.putExtra("PAY_RESULT_TRADEID", parent.info.getOrder_id());
        intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", parent.callback.activity.entityId);
        parent.callback.activity.startActivity(intent);
        parent.callback.activity.finish();
    }
}
