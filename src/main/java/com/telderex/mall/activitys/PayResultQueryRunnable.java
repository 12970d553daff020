/*
 * Re-queries the trade shown on the payment result screen with the activity's entity id, trade id
 * and pay type, and a null shop id.
 */
package com.telderex.mall.activitys;

class PayResultQueryRunnable implements Runnable {
    final PayResultActivity activity;

    PayResultQueryRunnable(PayResultActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.queryHelper.setTradeParams(activity.entityId, activity.tradeId, null, false, true, activity.payType).refresh();
    }
}
