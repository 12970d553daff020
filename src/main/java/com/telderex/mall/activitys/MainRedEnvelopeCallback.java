/*
 * Receives the red envelope result for the main activity. Errors are ignored, and loaded data is
 * posted to the window's decor view so the envelope is shown from the UI message queue.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.api.redenvelope.LoadRedEnvelopeRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.RedEnvelope;

class MainRedEnvelopeCallback extends LoadRedEnvelopeRequest {
    final NewMainActivity activity;

    MainRedEnvelopeCallback(NewMainActivity context) {
        activity = context;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        return false;
    }

    @Override
    protected boolean handleData(RedEnvelope data) {
        activity.getWindow().getDecorView().post(new MainRedEnvelopeShowRunnable(this, data));
        return false;
    }
}
