/*
 * Runs a repeating Bluetooth LE scan cycle and broadcasts the nearest newly seen beacon.
 * ScanHandler drives the loop on one message queue: a start message begins a scan and schedules a
 * stop 2 seconds later. The stop step ends the scan, queues the next start after scanInterval, and
 * then compares this round's sightings with the beacons already present. onLeScan fills
 * scannedBeacons during a scan, and finishScan moves new entries into foundBeacons and ages out
 * the ones that went missing. The loop needs a first start message from onCreate or
 * onStartCommand, and it ends when onDestroy clears the queue.
 */
package com.telderex.mall.ibeacon.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.DateUtils;

import com.telderex.mall.ibeacon.domain.iBeaconClass;
import com.yang.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class IbeaconScanService extends Service implements BluetoothAdapter.LeScanCallback{

    private static final int MAX_RETRY_COUNT = 7;
    /**
     * Value put in the direction extra of each broadcast; finishScan only uses this one.
     */
    private static final int DIRECTION_FOUND = 0;
    private static final long DEFAULT_SCAN_INTERVAL = 5000;
    /**
     * Static, so it outlives any one service instance; startScan adjusts it each round and
     * finishScan reads it for the next delay.
     */
    private static long scanInterval = DEFAULT_SCAN_INTERVAL;
    private static final long SCAN_DURATION_MS = 2000;
    /**
     * Missed rounds tolerated before a found beacon is dropped: lostCount goes 0, 1, 2 over two
     * misses, and the entry is removed on the third miss in a row.
     */
    private static final int LOST_THRESHOLD = 2;

    private static final HashMap<String,String> BEACON_NAMES = new BeaconNameMap();

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Beacons currently counted as present, keyed by proximity UUID; kept across rounds so each
     * beacon is announced only when it enters.
     */
    private HashMap<String,iBeaconClass.iBeacon> foundBeacons;
    /**
     * This round's sightings, keyed by proximity UUID; cleared at the start of every scan.
     */
    private HashMap<String,iBeaconClass.iBeacon> scannedBeacons;
    private ScanHandler scanHandler;


    public IbeaconScanService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Without LE scan support or an adapter the service cannot work, so it stops itself before
        // any handler or map is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || bluetoothAdapter == null) {
            stopSelf();
            return;
        }

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            stopSelf();
            return;
        }

        // Resets the static interval, which may still hold a grown value from an earlier instance.
        scanInterval = DEFAULT_SCAN_INTERVAL;
        foundBeacons = new HashMap<>();
        scannedBeacons = new HashMap<>();

        if (null == scanHandler) {
            scanHandler = new ScanHandler(this);
        }
        scanHandler.obtainMessage(ScanHandler.MSG_START_SCAN).sendToTarget();
        LogUtil.log("IbeaconScanService onCreate");

    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.log("IbeaconScanService onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.log("IbeaconScanService onBind");
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtil.log( "IbeaconScanService onDestroy");
        if (null != scanHandler) {
            // Drops the pending start or stop message so the loop cannot go on after destroy.
            scanHandler.removeCallbacksAndMessages(null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(this);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log("IbeaconScanService onStartCommand");

        int present = 0;

        if ((bluetoothAdapter == null) || !bluetoothAdapter.isEnabled()) {
            stopSelf();
            present = super.onStartCommand(intent, flags, startId);
        } else {
            if (null == scanHandler) {
                scanHandler = new ScanHandler(this);
            }
            // A stop is pending while scanning and a start is pending while idle, so a repeated
            // start command only begins the loop when neither exists, which keeps two loops from
            // running.
            if (!scanHandler.hasMessages(ScanHandler.MSG_START_SCAN)
                    && !scanHandler.hasMessages(ScanHandler.MSG_STOP_SCAN)) {
                scanHandler.obtainMessage(ScanHandler.MSG_START_SCAN).sendToTarget();
            }

            present = super.onStartCommand(intent, flags, startId);
        }
        return present;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
        iBeaconClass.iBeacon bc = iBeaconClass.fromScanData(bluetoothDevice,rssi,bytes);
        if (null != bc) {
            // Only the first advertisement per proximity UUID in a round is kept, so its rssi is
            // that first reading, and beacons sharing a UUID collapse into one entry.
            if (!scannedBeacons.containsKey(bc.proximityUuid)) {
                scannedBeacons.put(bc.proximityUuid, bc);
            }
        }
    }

    static class ScanHandler extends Handler {

        public final static int MSG_START_SCAN = 1;

        public final static int MSG_STOP_SCAN = 2;

        /**
         * Weak reference so queued delayed messages do not keep a destroyed service alive; each
         * step returns early once it has been cleared.
         */
        private WeakReference<IbeaconScanService> serviceRef;

        /**
         * Guards against starting a second LE scan while one is running; finishScan resets it.
         */
        private boolean scanning = false;

        public ScanHandler(IbeaconScanService service) {
            super();
            serviceRef = new WeakReference<IbeaconScanService>(service);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            IbeaconScanService service =  serviceRef.get();
            if (null == service) {
                return;
            }

            switch (msg.what) {
                case MSG_START_SCAN:
                    startScan();
                    break;
                case MSG_STOP_SCAN:
                    finishScan();
                    break;
                default:
                    break;
            }
        }

        private void startScan() {

            IbeaconScanService service = serviceRef.get();

            if (service == null || service.bluetoothAdapter == null) {
                return;
            }
            if (!service.bluetoothAdapter.isEnabled()) {
                service.stopSelf();
                return;
            }

            // Outside 7:00-22:59 (GMT+8) the interval grows each round until it passes an hour
            int now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.HOUR_OF_DAY);
            // For example, at 02:00 the interval goes 5000, 10000, 15000 ms and so on. After it
            // reaches 3,605,000 ms it exceeds an hour, and the next round resets it to 5000.
            if ((now > 6 && now < 23) || (scanInterval > DateUtils.HOUR_IN_MILLIS)) {
                scanInterval = DEFAULT_SCAN_INTERVAL;
            } else {
                scanInterval = scanInterval + DEFAULT_SCAN_INTERVAL;
            }

            if (!scanning) {
                service.scannedBeacons.clear();
                service.bluetoothAdapter.startLeScan(service);
                scanning = true;

                sendMessageDelayed(obtainMessage(MSG_STOP_SCAN), SCAN_DURATION_MS);
            }
        }

        private void finishScan() {

            IbeaconScanService service = serviceRef.get();

            if (service == null || service.bluetoothAdapter == null) {
                return;
            }

            service.bluetoothAdapter.stopLeScan(service);
            scanning = false;

            // The next start is queued before the results are processed, using the interval
            // startScan just set.
            sendMessageDelayed(obtainMessage(MSG_START_SCAN), scanInterval);

            Set<Map.Entry<String,iBeaconClass.iBeacon>> scannedSet = service.scannedBeacons.entrySet();
            ArrayList<iBeaconClass.iBeacon> current = new ArrayList<>();
            for (Map.Entry<String, iBeaconClass.iBeacon> scanned : scannedSet) {
                // A beacon not yet in foundBeacons counts as an entry and becomes a broadcast
                // candidate.
                if (!service.foundBeacons.containsKey(scanned.getKey())) {
                    service.foundBeacons.put(scanned.getKey(), scanned.getValue());
                    current.add(scanned.getValue());
                    LogUtil.log("进入一个:" + scanned.getValue().name);
                }
            }

            if (current.size()>0) {
                // Sorts by rssi ascending, so the strongest signal, the nearest beacon, is last.
                // Each round sends at most one broadcast, carrying only that one.
                Collections.sort(current,new BeaconRssiComparator(this));
                iBeaconClass.iBeacon mostClose = current.get(current.size() - 1);

                Intent intent = new Intent("com.telderex.mall.ibeacon.broadcast.FoundiBeaconReceiver");
                intent.putExtra("INTENT_EXTRA_IBEACON",mostClose);
                intent.putExtra("INTENT_EXTRA_IBEACON_DIRECTION",DIRECTION_FOUND);

                service.sendBroadcast(intent);
            }

            ArrayList<String> temp = new ArrayList<>();
            Set<Map.Entry<String,iBeaconClass.iBeacon>> foundSet = service.foundBeacons.entrySet();
            for (Map.Entry<String, iBeaconClass.iBeacon> found : foundSet) {
                // Beacons seen in this scan return to lostCount 0, and absent ones age until
                // LOST_THRESHOLD and are then collected. A beacon dropped here and seen again
                // later is announced again.
                if (!service.scannedBeacons.containsKey(found.getKey())) {
                    if (found.getValue().lostCount >= LOST_THRESHOLD) {
                        temp.add(found.getKey());
                        LogUtil.log("出去一个:" + found.getValue().name);
                    } else {
                        found.getValue().lostCount ++;
                        LogUtil.log("好像出去一个:" + found.getValue().name);
                    }
                } else {
                    found.getValue().lostCount = 0;
                }
            }
            // Removal happens after the loop because removing from a HashMap while iterating its
            // entry set would throw ConcurrentModificationException.
            for (int i=0; i< temp.size(); i++) {
                service.foundBeacons.remove(temp.get(i));
            }

        }
    }
}
