/*
 * Runs on the main thread after the blocking Alipay call in PayRunnable returns. It parses the raw
 * result string, then either shows a payment-failed dialog or opens PayResultActivity for the paid
 * order and closes the purchase screen. It reaches the activity and the order through the parent
 * PayRunnable, which holds them via its CouponPayCallback.
 */
package com.telderex.mall.activitys.coupon;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.pay.alipay.AliPayResult;
import com.yang.util.DialogUtils;

class AlipayResultRunnable implements Runnable {

    final PayRunnable parent;

    final String payResult;

    AlipayResultRunnable(PayRunnable parent, String payResult) {
        this.parent = parent;
        this.payResult = payResult;
    }

    @Override
    public void run() {
        // Result code for PayResultActivity: status "9000" gives 0 and "8000" gives 3. Any other
        // status, a null one included, stays -1 and takes the failure branch.
        int result = -1;
        AliPayResult aliPayResult = new AliPayResult(payResult);
        aliPayResult.parse();
        String resultStatus = aliPayResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            result = 0;
        } else if (TextUtils.equals(resultStatus, "8000")) {
            result = 3;
        }

        if (result == -1 || result == -2) {
            DialogUtils.showMessage(parent.payCallback.activity, "支付失败", true);
        } else {
            // Pay type 1 marks this as the Alipay path, matching the type check in
            // CouponPayCallback. RESULT_OK is set before finish so that whichever activity started
            // the purchase screen for a result gets it.
            Intent intent = new Intent(parent.payCallback.activity.getApplicationContext(), PayResultActivity.class);
            intent.putExtra("PAY_RESULT_PAYRESULT", result);
            intent.putExtra("PAY_RESULT_PAYTYPE", 1);
            intent.putExtra("PAY_RESULT_TRADEID", parent.orderInfo.getOrder_id());
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", parent.payCallback.activity.entityId3);
            parent.payCallback.activity.startActivity(intent);
            parent.payCallback.activity.setResult(Activity.RESULT_OK);
            parent.payCallback.activity.finish();
        }
    }
}
