/*
 * Receives the WeChat pay result broadcast registered in PayActivityBase: a missing result (read
 * as -1) or -2 shows a failure dialog, and any other value starts the pay query for the held order
 * with pay type 0.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yang.util.DialogUtils;

class WxPayResultReceiver extends BroadcastReceiver {

    final PayActivityBase activity;
    WxPayResultReceiver(PayActivityBase payActivityBase) {
        activity = payActivityBase;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int result = intent.getIntExtra(
                "PAY_RESULT_PAYRESULT", -1);

        if (result == -1 || result == -2){
            DialogUtils.showMessageDialog(activity, "支付失败", true);
        }else {
            activity.startPayQuery(activity.payOrderInfo, 0);
        }
    }

}
