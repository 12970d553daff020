/*
 * Fetches the advert for one beacon and passes each non-null result to the receiver, which shows
 * it as a notification. The notification uses the context captured when this request was built.
 * Every error is left unhandled.
 */
package com.telderex.mall.ibeacon.broadcast;

import android.content.Context;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.ibeacon.domain.IbeaconAdver;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.ibeacon.IbeaconAdverRequest;

class AdverRequestCallback extends IbeaconAdverRequest {
    final FoundiBeaconReceiver receiver;
    final Context context;

    AdverRequestCallback(FoundiBeaconReceiver receiver, ErrorHandler e, Context context) {
        super(e);
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        return false;
    }

    @Override
    protected boolean handleData(IbeaconAdver data) {
        // get the adver infomation
        if (data == null) {
            return false;
        } else {
            // The context here comes from the receiver's first broadcast, because the receiver
            // builds this object only once.
            receiver.showNotification(context, data);
        }
        return false;
    }
}
