/*
 * Refreshes the refund detail on ConfirmRefundActivity when a broadcast carries the order id of
 * the trade shown there; broadcasts for other orders, or ones that arrive before the trade has
 * loaded, are ignored.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefundResultReceiver extends BroadcastReceiver {

    final ConfirmRefundActivity activity;

    RefundResultReceiver(ConfirmRefundActivity confirmRefundActivity) {
        activity = confirmRefundActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null){
            String tradeId = intent.getStringExtra("PAY_RESULT_TRADEID");
            if (tradeId != null && activity.tradeInfo != null && tradeId.equals(activity.tradeInfo.getOrder_id())){
                // The detail query gets the activity's entity, order and refund order ids before
                // it is refreshed.
                activity.refundInfoPresenter.setDetailParams(activity.entityId, activity.orderId, activity.refundOrderId).refresh();
            }
        }
    }
}
