/*
 * Red envelope load request that drives the activity's red envelope popup. An error dismisses any
 * open popup window. Loaded data is handed to a RedEnvelopeShower posted on the decor view, so it
 * is shown later from that view's message queue.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.api.redenvelope.LoadRedEnvelopeRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.RedEnvelope;

class RedEnvelopeCallback extends LoadRedEnvelopeRequest {
    final EntityMainPageActivity activity;

    RedEnvelopeCallback(EntityMainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        if (activity.redEnvelopePopup.popupWindow != null) {
            activity.redEnvelopePopup.popupWindow.dismiss();
        }
        return false;
    }

    @Override
    protected boolean handleData(RedEnvelope data) {
        if (activity.redEnvelopePopup.popupWindow == null) {
            activity.redEnvelopePopup.popupWindow.dismiss();
            return true;
        } else {
            // Posting defers the show until the decor view's queue runs it, instead of showing it
            // inside this callback.
            activity.getWindow().getDecorView().post(new RedEnvelopeShower(this, data));
        }
        return false;
    }
}
