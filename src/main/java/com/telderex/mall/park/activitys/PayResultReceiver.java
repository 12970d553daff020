/*
 * Handles the pay-result broadcast for ParkMainActivity's WeChat path. A missing extra defaults to
 * -1, and -1 or -2 shows a failure dialog. Any other code opens PayResultActivity with pay type 0,
 * the order id of the stored payOrderInfo and the entity id, then closes the activity.
 */
package com.telderex.mall.park.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderex.mall.activitys.PayResultActivity;
import com.yang.util.DialogUtils;

class PayResultReceiver extends BroadcastReceiver {
    final ParkMainActivity activity;

    PayResultReceiver(ParkMainActivity a) {
        super();
        activity = a;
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
        // payOrderInfo must already be set; WxPayCallback sets it when it sends the WeChat
        // request.
        resultIntent.putExtra("PAY_RESULT_TRADEID", activity.payOrderInfo.getOrder_id() + "");
        resultIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId);
        activity.startActivity(resultIntent);
        activity.finish();
    }
}
