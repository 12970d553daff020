/*
 * Runnable, posted by RedEnvelopeCallback, that shows the loaded envelope in the activity's red
 * envelope popup, anchored to the window's decor view.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.RedEnvelope;

class RedEnvelopeShower implements Runnable {
    final RedEnvelopeCallback callback;
    final RedEnvelope envelope;

    RedEnvelopeShower(RedEnvelopeCallback callback, RedEnvelope envelope) {
        this.callback = callback;
        this.envelope = envelope;
    }

    @Override
    public void run() {
        callback.activity.redEnvelopePopup.show(envelope, callback.activity.getWindow().getDecorView());
    }
}
