/*
 * Passes one stored location to the callback's onLocationChanged when run. Unlike
 * LocateResultDispatcher, it applies no null or validity check.
 */
package com.telderex.mall.util.location;

import com.telderex.mall.auth2.LocationCallback;
import com.telderex.mall.domain.LiuLianLocation;

class LocationDeliverTask implements Runnable {
    final LocationManager owner;
    final LocationCallback callback;
    final LiuLianLocation location;

    LocationDeliverTask(LocationManager owner, LocationCallback callback, LiuLianLocation location) {
        this.owner = owner;
        this.callback = callback;
        this.location = location;
    }

    @Override
    public void run() {
        callback.onLocationChanged(location);
    }
}
