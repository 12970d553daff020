/*
 * Receives the result of a dialog on WaittingGrabActivity and sends a cancel request for the
 * activity's order, passing the dialog's data as text.
 */
package com.telderex.mall.vipservice;

import com.yang.util.DialogUtils;

class CancelOrderClickHandler implements DialogUtils.ResultCallback {
    final WaittingGrabActivity activity;

    CancelOrderClickHandler(WaittingGrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Object data) {

    }

    @Override
    public void onResult(Object data) {
        // The request is stored in the activity's cancelTask field before refresh sends it, so the
        // activity keeps a reference to the running request.
        CancelOrderCallback wrequest = activity.cancelTask = new CancelOrderCallback(this, activity);
        wrequest.setCallOffParams(activity.entityId, data.toString(), "" + activity.order.getOrderId());
        wrequest.refresh();
    }
}
