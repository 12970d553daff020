/*
 * Forwards Android LocationListener callbacks to the owning LocationManager. Status changes and
 * provider enable or disable events are passed on, and a received fix is stored as lastLocation
 * and broadcast. Updates are removed after every location callback, so each registration yields at
 * most one fix. Disabling a provider also removes updates and then calls reload.
 */
package com.telderex.mall.util.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.yang.util.LogUtil;

class LocationUpdateListener implements LocationListener {
    final LocationManager manager;
    LocationUpdateListener(LocationManager manager) {this.manager = manager;}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // 地理位置状态发生变化时触发
        manager.onStatusChanged(provider, status, extras);
        LogUtil.debug(LocationManager.TAG, "onStatusChanged-->" + provider+status+extras);
    }

    @Override
    public void onProviderEnabled(String provider) {
        // 定位提供者启动时触发
        LogUtil.debug(LocationManager.TAG, "onProviderEnabled" + provider);
        LocationManager.notifyProviderEnabled(manager, provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // 定位提供者关闭时触发
        manager.systemManager.removeUpdates(manager.listener);
        LogUtil.debug(LocationManager.TAG, "onProviderDisabled" + provider);
        LocationManager.notifyProviderDisabled(manager, provider);
        manager.reload();
    }

    @Override
    public void onLocationChanged(Location location) {
        // 设备地理位置改变时触发
        if(location!=null){
            // Assigned before notifying, so lastLocation already holds this fix while the
            // notification runs.
            manager.lastLocation = location;
            LocationManager.notifyLocationChanged(manager, location);
        }

        // 不再更新地理位置
        manager.systemManager.removeUpdates(manager.listener);

        LogUtil.debug(LocationManager.TAG, "onLocationChanged-->" + location.getProvider());
    }
}
