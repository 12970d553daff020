/*
 * Orders iBeacon objects by rssi, lowest first, so after sorting the strongest reading sits at the
 * end of the list. compare casts both arguments, so any other element type throws
 * ClassCastException.
 */
package com.telderex.mall.ibeacon.service;

import com.telderex.mall.ibeacon.domain.iBeaconClass;

import java.util.Comparator;

class BeaconRssiComparator implements Comparator {

    final IbeaconScanService.ScanHandler handler;

    BeaconRssiComparator(IbeaconScanService.ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareRssi((iBeaconClass.iBeacon) lhs,(iBeaconClass.iBeacon) rhs);
    }

    public int compareRssi(iBeaconClass.iBeacon lhs, iBeaconClass.iBeacon rhs) {
        if (lhs.rssi < rhs.rssi) {
            return -1;
        } else if (lhs.rssi > rhs.rssi) {
            return 1;
        }
        return 0;
    }
}
