/*
 * Receives the payment result broadcast for SelectPayActivity. A missing result extra defaults to
 * -1, and -1 or -2 show a failure message. Any other value refreshes the trade query for the
 * current order, with 0 as the last argument.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yang.util.DialogUtils;

class PayResultReceiver extends BroadcastReceiver {
    final SelectPayActivity activity;

    PayResultReceiver(SelectPayActivity act) {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int payResult = intent.getIntExtra("PAY_RESULT_PAYRESULT", -1);
        if(payResult == -1 || payResult == -2) {
            DialogUtils.showMessage(activity, "支付失败", true);
        }else {
            activity.discountQueryHelper.setTradeParams(activity.entityId, activity.tradeInfo.getOrder_id(), activity.shopId, false, true, 0).refresh();
        }
    }
}
