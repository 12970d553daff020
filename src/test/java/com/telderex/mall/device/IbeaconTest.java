/*
 * Tests the beacon scanning service from the radio callback to the notification. Scan reports of
 * iBeacon records are gathered over a scan window, and the beacon found is looked up in the test
 * server's beaconAdverts. The advert decides whether the notification opens a web page, a brand
 * page or a coupon. A beacon can also arrive as the found-beacon broadcast without a scan. The
 * tests read web, brand and coupon notices under ids 4, 2 and 3, and also cover entry detection
 * over several scan windows and the service's dependence on Bluetooth.
 */
package com.telderex.mall.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.brand.activity.BrandMainPageActivity;
import com.telderex.mall.ibeacon.domain.iBeaconClass;
import com.telderex.mall.ibeacon.service.IbeaconScanService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

import stubserver.MallServer;
import stubserver.Reply;

/** Beacon scan → advert from the server → a notification that opens a page, a brand or a coupon. */
public class IbeaconTest extends AppTest {

    static final String UUID = "01844E43-317D-4AE4-B25C-86E43BD1E748";

    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOn() {
        // Every test starts with Bluetooth on; the last test turns it off itself.
        adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
    }

    private ShadowNotificationManager notifications() {
        // Notifications are read through the shadow of the system NotificationManager.
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A BLE advertising record holding one iBeacon frame. */
    static byte[] record(int major, int minor) {
        // The UUID's 32 hex digits become sixteen bytes at offsets 9 to 24; major and minor are
        // written high byte first at 25–26 and 27–28, so record(1, 3) holds 00 01 00 03 there.
        byte[] b = new byte[30];
        b[0] = 0x02; b[1] = 0x01; b[2] = 0x06;
        b[3] = 0x1A; b[4] = (byte) 0xFF; b[5] = 0x4C; b[6] = 0x00; b[7] = 0x02; b[8] = 0x15;
        String hex = UUID.replace("-", "");
        for (int i = 0; i < 16; i++) {
            b[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        b[25] = (byte) (major >> 8); b[26] = (byte) major;
        b[27] = (byte) (minor >> 8); b[28] = (byte) minor;
        b[29] = (byte) -59;
        return b;
    }

    private static Intent found(int minor) {
        // The record is parsed with RSSI -60 and no device, giving the beacon object the receiver
        // reads from its extra.
        iBeaconClass.iBeacon beacon = iBeaconClass.fromScanData(null, -60, record(1, minor));
        return new Intent("com.telderex.mall.ibeacon.broadcast.FoundiBeaconReceiver")
                .putExtra("INTENT_EXTRA_IBEACON", beacon).putExtra("INTENT_EXTRA_IBEACON_DIRECTION", 0);
    }

    private Intent opened(Notification n) {
        return Shadows.shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void scanFindsABeaconAndNotifiesItsWebAdvert() {
        // the application starts the scan service on start-up
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(IbeaconScanService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent the application started, and must register
        // itself as an LE scan callback.
        IbeaconScanService service = Robolectric.buildService(IbeaconScanService.class, started).create().startCommand(0, 1).get();
        assertTrue(Shadows.shadowOf(adapter).getLeScanCallbacks().contains(service));

        // beacons of one uuid: the first report of the scan window is the one kept
        service.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -50, record(1, 1));
        service.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:66"), -90, record(1, 3));
        // 2.5 seconds outlast the 2-second scan window, after which the advert is fetched and
        // notified.
        Screens.settle(2500);

        Notification n = notifications().getNotification(4);
        assertNotNull("web advert notified", n);
        // Only one notification exists, so the second report in the same window added none.
        assertEquals(1, notifications().size());
        assertEquals("东湖购物中心周末特惠", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent page = opened(n);
        assertEquals("com.telderex.mall.activitys.CommonWebActivity", page.getAction());
        assertEquals("https://front.shop.example/v1/mall/adver.html?id=501", page.getStringExtra("WEBURL_WEBACTIVITY_EXTRA"));
        // The notice's intent names only an action, and the package manager must resolve it to the
        // web screen.
        assertEquals(CommonWebActivity.class.getName(),
                app.getPackageManager().resolveActivity(page, 0).activityInfo.name);

        // the next web advert's notice opens its own page
        MallServer.state().table("beaconAdverts").add(Reply.data("uuid", UUID, "major", 1L, "minor", 4L,
                "adver_id", 504L, "type", 4L, "content", "夜场特惠", "target", "https://front.shop.example/v1/mall/adver.html?id=504"));
        app.sendBroadcast(found(4));
        Screens.settle(800);
        assertEquals("https://front.shop.example/v1/mall/adver.html?id=504",
                opened(notifications().getNotification(4)).getStringExtra("WEBURL_WEBACTIVITY_EXTRA"));
    }

    @Test
    public void theNearerBeaconIsAnnouncedAndBrandAndCouponNoticesOpenTheirScreens() {
        IbeaconScanService service = Robolectric.buildService(IbeaconScanService.class).create().startCommand(0, 1).get();
        byte[] farther = record(1, 3);
        // Changing the first UUID byte gives this beacon a UUID other than UUID, although its
        // signal is weaker anyway.
        farther[9] = 0x02; // a beacon of another uuid
        service.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:66"), -92, farther);
        service.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -45, record(1, 2));
        Screens.settle(2500);
        Notification n = notifications().getNotification(2);
        assertNotNull("the nearer beacon's brand advert is notified", n);
        Activity brand = Screens.start(opened(n));
        assertTrue(brand instanceof BrandMainPageActivity);
        assertFalse(brand.isFinishing());
        assertTrue("the brand's page", Screens.visibleTexts(brand).contains("一杯好咖啡"));

        app.sendBroadcast(found(3));
        Screens.settle(800);
        Intent coupon = opened(notifications().getNotification(3));
        assertEquals(CouponDetailActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("2002", coupon.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"));
        assertEquals("小满面包满30减5", notifications().getNotification(3).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Started, the coupon intent shows the coupon's full title.
        assertTrue("the brand's coupon", Screens.visibleTexts(Screens.start(coupon)).contains("小满面包满30减5元券"));
    }

    @Test
    public void beaconWithoutAdvertShowsNothing() {
        // Minor 9 has no advert row, so nothing is notified.
        app.sendBroadcast(found(9));
        Screens.settle(800);
        assertEquals(0, notifications().size());
    }

    /** Runs one scan window of the service (on the looper's clock); the beacon is in range or not. */
    private void window(IbeaconScanService service, boolean inRange) throws InterruptedException {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Advances the looper clock in 100 ms steps, at most 1200 steps or two minutes, until the
        // service registers for a new scan.
        for (int i = 0; i < 1200 && !Shadows.shadowOf(adapter).getLeScanCallbacks().contains(service); i++) {
            looper.idleFor(Duration.ofMillis(100));
        }
        if (inRange) {
            service.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, record(1, 1));
        }
        // 2000 ms of looper time end the window, after which the service must have unregistered
        // from the adapter.
        looper.idleFor(Duration.ofMillis(2000));
        assertTrue(Shadows.shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // Forty rounds of 20 ms of real sleep, about 0.8 seconds, let the request complete while
        // the looper runs what it posts back.
        for (int i = 0; i < 40; i++) {
            // the advert request: real time for the network, the clock stands
            Thread.sleep(20);
            looper.idle();
        }
    }

    private boolean notifiedSinceLastLook() {
        boolean shown = notifications().size() > 0;
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        return shown;
    }

    @Test
    public void aBeaconIsNotifiedOnEntryOnlyAndCountsAsGoneAfterThreeMissedScans() throws Exception {
        // No start command is sent here, so window waits for the service to begin scanning by
        // itself.
        IbeaconScanService service = Robolectric.buildService(IbeaconScanService.class).create().get();
        window(service, true);
        assertTrue("entry", notifiedSinceLastLook());
        window(service, false);
        window(service, false);
        window(service, true);
        // After the entry and two missed windows, the beacon still counts as present, so its
        // return raises no notice.
        assertFalse("two missed scans: still there", notifiedSinceLastLook());
        window(service, false);
        window(service, false);
        window(service, false);
        window(service, true);
        // Three missed windows in a row mark the beacon gone, so finding it again counts as a new
        // entry and notifies.
        assertTrue("three missed scans: gone, so this is a new entry", notifiedSinceLastLook());
    }

    @Test
    public void scanNeedsBluetoothAndRestartsWhenItIsTurnedOn() {
        // Clears the services started so far, including the one started at application start-up,
        // so only a restart is seen below.
        Shadows.shadowOf(app).clearStartedServices();
        Shadows.shadowOf(adapter).setEnabled(false);
        IbeaconScanService service = Robolectric.buildService(IbeaconScanService.class).create().get();
        // With Bluetooth off, the service stops itself as soon as it is created.
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        Screens.settle(100);
        // A change to STATE_OFF starts nothing.
        assertNull(Shadows.shadowOf(app).getNextStartedService());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        Screens.settle(100);
        // A change to STATE_ON starts the scan service again.
        assertEquals(IbeaconScanService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
