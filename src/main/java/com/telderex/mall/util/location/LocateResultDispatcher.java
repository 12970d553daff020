/*
 * Hands one location result to a callback. A non-null location that reports itself valid goes to
 * onLocationChanged; otherwise the callback is told to stop locating.
 */
package com.telderex.mall.util.location;

import com.telderex.mall.auth2.LocationCallback;
import com.telderex.mall.domain.LiuLianLocation;

class LocateResultDispatcher implements Runnable {
    final LocationManager owner;
    final LiuLianLocation location;
    final LocationCallback callback;

    LocateResultDispatcher(LocationManager owner, LiuLianLocation location,
            LocationCallback callback) {
        this.owner = owner;
        this.location = location;
        this.callback = callback;
    }

    @Override
    public void run() {
        if(location!=null && location.isValid()){
            callback.onLocationChanged(location);
        }else{
            callback.stopLocation();
        }
    }
}
