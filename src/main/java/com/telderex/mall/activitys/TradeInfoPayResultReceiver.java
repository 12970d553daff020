/*
 * Listens for pay-result broadcasts. When a broadcast's trade id equals the order id on screen, it
 * sets the activity's trade request parameters from the loaded trade info and refreshes it.
 */
package com.telderex.mall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the trade detail when a pay-result broadcast names the order shown on this screen.
 */
class TradeInfoPayResultReceiver extends BroadcastReceiver {

    final TradeInfoActivity activity;

    TradeInfoPayResultReceiver(TradeInfoActivity tradeInfoActivity) {
        activity = tradeInfoActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null){
            // A missing extra yields null, and then nothing is refreshed.
            String tradeId = intent.getStringExtra("PAY_RESULT_TRADEID");
            // The order id must match exactly; broadcasts for other orders are ignored.
            // activity.tradeInfo must already be loaded, as it is not checked for null.
            if (tradeId != null && tradeId.equals(activity.tradeInfo.getOrder_id())){
                // Appending an empty string turns the shop id into text for setTradeParams.
                activity.tradeInfoRequest.setTradeParams(activity.tradeInfo.getEntityId(), activity.tradeInfo.getOrder_id(), activity.tradeInfo.getShop_id()+"", true, false, -1).refresh();
            }
        }
    }
}
