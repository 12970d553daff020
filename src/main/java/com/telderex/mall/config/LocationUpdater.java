/*
 * Location listener that writes each new fix into the shared CommonParams map as
 * latitude_longitude; the next getParams call overwrites that entry in its own format.
 */
package com.telderex.mall.config;

import android.os.Looper;

import com.telderex.mall.auth2.LocationCallback;
import com.telderex.mall.domain.LiuLianLocation;

class LocationUpdater implements LocationCallback {

    final CommonParams outer;

    LocationUpdater(CommonParams commonParams) {
        outer = commonParams;
    }

    @Override
    public Looper getLooper() {
        return (null);
    }

    @Override
    public void onLocationChanged(LiuLianLocation ll) {
        // Null updates are ignored, so the previous entry stays.
        if (ll != null) {
            outer.params.put("location", ll.latitude + "_" + ll.longitude);
        }
    }

    @Override
    public void stopLocation() {

    }

}
