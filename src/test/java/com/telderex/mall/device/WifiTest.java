/*
 * Exercises joining the mall's Wi-Fi when an entity's wifi function is tapped, with Robolectric's
 * shadow Wi-Fi manager supplying radio state, scan results and connection info. tapWifi builds the
 * function, network name and password and passes them to MallFuncHandler together with a
 * WifiConnector. Tests then read the toast, the network the manager last enabled and its stored
 * configuration, or the screen started from the host activity. Turning Wi-Fi on and rescanning are
 * driven by sending the system's state-change and scan-results broadcasts by hand. The Wi-Fi test
 * screen is checked separately at the end.
 */
package com.telderex.mall.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.activitys.test.WifiTestActivity;
import com.telderex.mall.brand.activity.BrandShopListActivity;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.LiuLianWIFI;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.util.MallFuncHandler;
import com.telderex.mall.wifi.WifiConnector;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Arrays;

/** Joining the mall's Wi-Fi from its function button, and the Wi-Fi test screen. */
public class WifiTest extends AppTest {

    /**
     * Both are set by each tapWifi call: the activity the handler starts screens from, and the
     * inflated function button it updates.
     */
    private Activity host;
    private View button;

    private WifiManager wm() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    private ShadowWifiManager wifi() {
        return Shadows.shadowOf(wm());
    }

    /**
     * A scan entry with only its name and security capabilities filled in.
     */
    private static ScanResult network(String ssid, String caps) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = caps;
        return r;
    }

    /** Taps the entity's "wifi" function button as the home page would hand it over. */
    private void tapWifi(String entityJson) {
        // A fresh plain activity hosts each tap, so getNextStartedActivity on host sees only what
        // this tap started.
        host = Robolectric.setupActivity(Activity.class);
        button = LayoutInflater.from(host).inflate(R.layout.view_mall_func_item, null);
        EntitySettingFunc func = new EntitySettingFunc();
        func.type = "wifi";
        // The wifi type with status 1 routes the click to the Wi-Fi join, and the connector looks
        // for and uses the name and password set here.
        func.status = 1;
        LiuLianWIFI mallWifi = new LiuLianWIFI();
        mallWifi.wifiName = "东湖-Free";
        mallWifi.wifiPass = "12345678";
        MallFuncHandler.handleFuncClick(func, host, NewEntity.createFromJson(entityJson), false, mallWifi,
                new WifiConnector(host), button);
        Screens.settle(200);
    }

    @Test
    public void joinsTheMallNetworkFoundInTheScan() {
        wm().setWifiEnabled(true);
        // The unrelated open network is listed first, so the join has to pick the mall's network
        // by name.
        wifi().setScanResults(new ArrayList<>(Arrays.asList(network("其他", "[OPEN]"), network("东湖-Free", "[WPA2-PSK-CCMP]"))));
        tapWifi("{\"id\":\"1001\",\"type\":0}");

        assertEquals("连接:东湖-Free成功", ShadowToast.getTextOfLatestToast());
        // The pair holds the enabled network's id and the boolean passed to enableNetwork, true
        // here. The saved SSID and key are wrapped in quotes, as WifiConfiguration expects for
        // text values.
        int netId = wifi().getLastEnabledNetwork().first;
        assertTrue(wifi().getLastEnabledNetwork().second);
        assertEquals("\"东湖-Free\"", wifi().getWifiConfiguration(netId).SSID);
        assertEquals("\"12345678\"", wifi().getWifiConfiguration(netId).preSharedKey);
        // The function button's icon is visible after the join.
        assertEquals(View.VISIBLE, button.findViewById(R.id.iv_mall_func_item_icon).getVisibility());
    }

    @Test
    public void theWifiFunctionOfTheMallHomeJoinsTheMallsNetwork() {
        wm().setWifiEnabled(true);
        // Only the home page's own network is in range. Its name and password come from the data
        // the home page loads, not from tapWifi.
        wifi().setScanResults(new ArrayList<>(Arrays.asList(network("DONGHU-FREE", "[WPA2-PSK-CCMP]"))));
        Activity home = Screens.start(new Intent(app, EntityMainPageActivity.class)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001").putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0));
        ArrayList<View> found = new ArrayList<>();
        Screens.await(() -> {
            // Waits until the page shows the Wi-Fi function label, then clicks the label's parent,
            // which is the function button.
            home.getWindow().getDecorView().findViewsWithText(found, "免费Wi-Fi", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((View) found.get(0).getParent()).performClick();
        Screens.settle(200);

        assertEquals("连接:DONGHU-FREE成功", ShadowToast.getTextOfLatestToast());
        assertEquals("\"dh888888\"", wifi().getWifiConfiguration(wifi().getLastEnabledNetwork().first).preSharedKey);
    }

    @Test
    public void alreadyConnectedIsOnlyReported() {
        wm().setWifiEnabled(true);
        // The connection already reports the mall's SSID, so the tap only shows a toast and
        // enables no network.
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setNetworkId(3);
        Shadows.shadowOf(info).setSSID("东湖-Free");
        wifi().setConnectionInfo(info);
        tapWifi("{\"id\":\"1001\",\"type\":0}");
        assertEquals("Wi-Fi已连接", ShadowToast.getTextOfLatestToast());
        assertEquals(null, wifi().getLastEnabledNetwork());
    }

    @Test
    public void connectedToAnotherNetworkStillJoinsTheMallNetwork() {
        wm().setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Being on a different network with a valid id does not count as being connected to the
        // mall, so the join still runs.
        Shadows.shadowOf(info).setNetworkId(3);
        Shadows.shadowOf(info).setSSID("其他");
        wifi().setConnectionInfo(info);
        wifi().setScanResults(new ArrayList<>(Arrays.asList(network("东湖-Free", "[WPA2-PSK-CCMP]"))));
        tapWifi("{\"id\":\"1001\",\"type\":0}");
        assertEquals("连接:东湖-Free成功", ShadowToast.getTextOfLatestToast());
        assertEquals("\"东湖-Free\"", wifi().getWifiConfiguration(wifi().getLastEnabledNetwork().first).SSID);
    }

    @Test
    public void wifiOffAndRefusedOpensTheMallsWifiPage() {
        // With Wi-Fi off, the tap asks in a dialog whether to turn it on; the negative button
        // refuses.
        wm().setWifiEnabled(false);
        tapWifi("{\"id\":\"1001\",\"type\":0}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(200);

        // Refusing shows a toast and opens the mall's wifi.html page in CommonWebActivity, with
        // entity id 1001 in its query.
        assertEquals("Wi-Fi未打开,请尝试手动设置", ShadowToast.getTextOfLatestToast());
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("WEBURL_WEBACTIVITY_EXTRA");
        assertTrue(url, url.startsWith("https://front.shop.example/v1/mall/wifi.html") && url.contains("entityId=1001"));
    }

    @Test
    public void wifiTurnedOnFromTheDialogResumesTheJoin() {
        wm().setWifiEnabled(false);
        wifi().setScanResults(new ArrayList<>(Arrays.asList(network("东湖-Free", "[WPA2-PSK-CCMP]"))));
        tapWifi("{\"id\":\"1001\",\"type\":0}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(200);
        assertTrue(wm().isWifiEnabled());
        // the system then reports the new state
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        Screens.settle(200);
        assertEquals("连接:东湖-Free成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkNeverFoundGivesUpAfterRescansAndShowsTheBrandsShops() {
        wm().setWifiEnabled(true);
        // An empty scan and an entity of type 1 with id 2001. Each scan-results broadcast leads to
        // another look, and within five of them the connector gives up.
        wifi().setScanResults(new ArrayList<>());
        tapWifi("{\"id\":\"2001\",\"type\":1}");
        for (int i = 0; i < 5; i++) {
            app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            Screens.settle(100);
        }
        assertEquals("没搜索到可用的Wi-Fi信号,请尝试手动设置", ShadowToast.getTextOfLatestToast());
        // For this entity, giving up opens BrandShopListActivity with the Wi-Fi flag set.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(BrandShopListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SHOWWIFI", false));
    }

    @Test
    public void wifiTestScreenShowsStateAndScanResults() {
        wm().setWifiEnabled(false);
        // The test screen shows the radio state when it starts, off here.
        WifiTestActivity screen = Screens.start(new Intent(app, WifiTestActivity.class));
        assertTrue(Screens.visibleTexts(screen).contains("WIFI已关闭"));

        screen.findViewById(R.id.btn_testwifi_open).performClick();
        assertTrue(wm().isWifiEnabled());
        wifi().setScanResults(new ArrayList<>(Arrays.asList(network("东湖-Free", "[OPEN]"))));
        // After settling, the scan button's toast and list reflect the shadow's scan results, one
        // entry here.
        screen.findViewById(R.id.btn_testwifi_scan).performClick();
        Screens.settle(300);
        assertEquals("扫描结束", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((android.widget.ListView) screen.findViewById(R.id.listview_test_wifi)).getAdapter().getCount());

        // The close button turns the radio off again.
        screen.findViewById(R.id.btn_testwifi_close).performClick();
        assertTrue(!wm().isWifiEnabled());
    }
}
