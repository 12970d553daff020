/*
 * Handles a pay-result broadcast for the WeChat path, pay type 0 in CouponPayCallback. A missing
 * result extra, -1 or -2, shows a payment-failed dialog and keeps the screen open. Any other value
 * is forwarded to PayResultActivity with pay type 0, the order id saved by CouponPayCallback and
 * the entity id. The purchase screen then reports RESULT_OK and finishes.
 */
package com.telderex.mall.activitys.coupon;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderex.mall.activitys.PayResultActivity;
import com.yang.util.DialogUtils;

class PayResultReceiver extends BroadcastReceiver {

    final BuyDiscountcouponPayActivity activity;

    PayResultReceiver(BuyDiscountcouponPayActivity buyDiscountcouponPayActivity) {
        this.activity = buyDiscountcouponPayActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int payResult = intent.getIntExtra("PAY_RESULT_PAYRESULT", -1);
        if (payResult == -1 || payResult == -2) {
            DialogUtils.showMessage(activity, "支付失败", true);
            return;
        }
        Intent resultIntent = new Intent(activity.getApplicationContext(), PayResultActivity.class);
        resultIntent.putExtra("PAY_RESULT_PAYRESULT", intent.getIntExtra("PAY_RESULT_PAYRESULT", -1));
        resultIntent.putExtra("PAY_RESULT_PAYTYPE", 0);
        resultIntent.putExtra("PAY_RESULT_TRADEID", activity.payOrderInfo.getOrder_id());
        resultIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId3);
        activity.startActivity(resultIntent);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }



}
