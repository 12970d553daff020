/*
 * Shows a loaded red envelope in the main activity's envelope view, anchored to the window's decor
 * view. MainRedEnvelopeCallback posts it once data arrives.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.RedEnvelope;

class MainRedEnvelopeShowRunnable implements Runnable {
    final RedEnvelope envelope;
    final MainRedEnvelopeCallback owner;

    MainRedEnvelopeShowRunnable(MainRedEnvelopeCallback callback, RedEnvelope redEnvelope) {
        owner = callback;
        envelope = redEnvelope;
    }

    @Override
    public void run() {
        owner.activity.redEnvelopeView.show(envelope, owner.activity.getWindow().getDecorView());
    }
}
