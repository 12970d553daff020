package com.telderex.mall.util.location;

import com.telderex.mall.auth2.LocationListener2;
import com.telderex.mall.domain.LiuLianLocation;

/**
 * Hands a location to the callback unconditionally, with no validity check.
 */
class LocationDeliverTask implements Runnable {
    final LocationManager owner;
    final LocationListener2 callback;
    final LiuLianLocation location;

    LocationDeliverTask(LocationManager owner, LocationListener2 callback, LiuLianLocation location) {
        this.owner = owner;
        this.callback = callback;
        this.location = location;
    }

    @Override
    public void run() {
        callback.onLocationChanged(location);
    }
}
