/*
 * Joins the device to a named Wi-Fi network and reports the outcome through WifiCallback. connect
 * stores the target and callback, offers to turn Wi-Fi on and returns early if already associated.
 * Otherwise it calls tryConnect at once, or waits for WifiStateReceiver to see Wi-Fi enabled.
 * tryConnect connects when the SSID is in the latest scan results; if not, it registers
 * ScanResultReceiver and starts a scan that calls it again. The receivers read and update the
 * package-private callback and targetWifi, and unregisterReceivers ends an attempt by
 * unregistering them and setting both fields to null.
 */
package com.telderex.mall.wifi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.telderex.mall.domain.LiuLianWIFI;
import com.telderex.mall.util.WebLauncher;

import java.util.List;

public class WifiConnector {

    /**
     * Shared with the receivers and DialogClickListener and set to null by unregisterReceivers, so
     * tryConnect checks it for null before each use.
     */
    WifiCallback callback;
    WifiManager wifiManager;
    LiuLianWIFI targetWifi;
    private Context context;
    private WifiInfo connectionInfo;

    private BroadcastReceiver scanReceiver;
    private BroadcastReceiver stateReceiver;
    private List<WifiConfiguration> configuredNetworks;
    private List<ScanResult> scanResults;

    public WifiConnector(Activity activity) {
        super();
        this.context = activity;
        wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        scanReceiver = new ScanResultReceiver(this);
        stateReceiver = new WifiStateReceiver(this);

    }

    /**
     * Opens a fixed web page through WebLauncher with the entity id as its entityId parameter; it
     * does not touch the connection logic.
     */
    public static void openWifi(final Activity context, final String entityId) {
        String url = "https://front.shop.example/v1/mall/wifi.html";
        WebLauncher.openUrl(context, url, true, new EntityParams(entityId));
    }

    public void connect(LiuLianWIFI wifi, WifiCallback callback) {

        this.callback = callback;
        this.targetWifi = wifi;
        // The state is read before the dialog, so a disabled radio leads to the state-receiver
        // path below while the dialog is still showing. The dialog does not block, and the user's
        // choice is handled later by DialogClickListener.
        int wifiState = wifiManager.getWifiState();
        if (!wifiManager.isWifiEnabled()) {
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setTitle("您的Wi-Fi没有打开");
            dialog.setMessage("需要打开吗？");

            DialogClickListener listener = new DialogClickListener(this, callback);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", listener);
            dialog.show();
        }

        WifiInfo current = refreshConnectionInfo();
        // A network id of -1 means no association. Only an association with the requested SSID
        // counts as already connected.
        if (isConnectedTo(current, wifi.wifiName)) {
            callback.onAlreadyConnected();
            unregisterReceivers();
            return;
        }

        // If Wi-Fi is not yet enabled, the attempt resumes when WifiStateReceiver sees
        // WIFI_STATE_ENABLED.
        if (WifiManager.WIFI_STATE_ENABLED == wifiState) {
            tryConnect(wifi);
        } else {
            context.registerReceiver(stateReceiver,new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        }
    }

    /**
     * Called from connect and from both receivers. It either ends the attempt (already connected,
     * or a matching SSID found and tried) or registers ScanResultReceiver and starts a scan.
     */
    final void tryConnect(LiuLianWIFI wifi) {
        refreshConnectionInfo();
        refreshConfiguredNetworks();
        refreshScanResults();
        WifiInfo current = refreshConnectionInfo();
        if (isConnectedTo(current, wifi.wifiName)) {
            if (null != callback) {
                callback.onAlreadyConnected();
            }
            unregisterReceivers();
            return;
        }
        if (null != scanResults && scanResults.size() > 0) {
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);

                // ScanResult SSIDs are unquoted, so the plain name is compared. The first match is
                // used, and the attempt ends whether or not joining worked.
                if (scanResult.SSID.equals(wifi.wifiName)) {
                    boolean connResult = connectToNetwork(wifi, scanResult);
                    if (null != callback) {
                        if (connResult) {
                            callback.onConnected(wifi.wifiName);
                        }else {
                            callback.onError("无法连接到该网络");
                        }
                    }
                    unregisterReceivers();
                    return;
                }
            }
        }
        // No match yet: the next scan-results broadcast calls tryConnect again through
        // ScanResultReceiver.
        context.registerReceiver(scanReceiver,new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    public void unregisterReceivers(){
        // Either receiver may not be registered; unregister each on its own
        try {
            context.unregisterReceiver(scanReceiver);
        }catch(Exception e){}
        try {
            context.unregisterReceiver(stateReceiver);
        }catch(Exception e){}
        callback = null;
        targetWifi = null;
    }

    /**
     * Adds a fresh configuration and switches to it. addNetwork returns a negative id on failure.
     * The result afterwards only shows whether enableNetwork accepted the request, not that
     * association succeeded.
     */
    private boolean connectToNetwork(LiuLianWIFI wifi, ScanResult result) {
        WifiConfiguration conf = createConfiguration(wifi.wifiName, wifi.wifiPass, result.capabilities);
        conf.status = WifiConfiguration.Status.ENABLED;
        int nId = wifiManager.addNetwork(conf);
        if (nId < 0) {
            return false;
        }
        wifiManager.disconnect();
        boolean res = wifiManager.enableNetwork(nId, true);
        wifiManager.reconnect();
        return res;
    }

    /**
     * Builds a configuration for the SSID and, as a side effect, removes any saved network with
     * the same quoted SSID before the new one is added.
     */
    public WifiConfiguration createConfiguration(String ssid, String pwd, String cap) {
        // 1: no password, 2: WEP, 3: WPA
        int pwdType = 1;
        // Order matters: an empty password means open whatever cap says, WEP is checked before
        // WPA, and a password with neither in cap falls back to open. cap is only read when a
        // password is given. For example, cap "[WPA2-PSK-CCMP][ESS]" with password "abc" gives
        // type 3.
        if (TextUtils.isEmpty(pwd)) {
            pwdType = 1;
        } else if (cap.contains("WEP")) {
            pwdType = 2;
        } else if (cap.contains("WPA")) {
            pwdType = 3;
        }

        WifiConfiguration config = new WifiConfiguration();

        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();

        // WifiConfiguration expects the SSID in double quotes, so Mall becomes "Mall".
        config.SSID = "\"" + ssid + "\"";

        WifiConfiguration tempConfig = findConfiguration(config.SSID);
        if (tempConfig != null) {
            wifiManager.removeNetwork(tempConfig.networkId);
        }

        if (pwdType == 1) {
            config.wepKeys[0] = "\"" + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        }
        if (pwdType == 2) {
            config.hiddenSSID = true;
            config.wepKeys[0] = pwd;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        }
        if (pwdType == 3) {
            config.preSharedKey = "\"" + pwd + "\"";
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    /**
     * Accepts getSSID in plain or quoted form, so the name Mall matches Mall or "Mall". A null
     * info or a null SSID gives false.
     */
    private boolean isConnectedTo(WifiInfo current, String name) {
        if (null == current || current.getNetworkId() < 0) {
            return false;
        }
        String ssid = current.getSSID();
        return null != ssid && (ssid.equals(name) || ssid.equals("\"" + name + "\""));
    }

    /**
     * Looks up a saved network by exact quoted SSID, refreshing configuredNetworks first. Returns
     * null when none matches or the list is null.
     */
    private WifiConfiguration findConfiguration(String quotedSsid) {
        List<WifiConfiguration> existing = refreshConfiguredNetworks();
        if (null != existing) {
            for (WifiConfiguration c : existing) {
                if (quotedSsid.equals(c.SSID)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Each refresh method stores the latest WifiManager value in its field and returns it.
     */
    public WifiInfo refreshConnectionInfo() {
        this.connectionInfo = wifiManager.getConnectionInfo();
        return this.connectionInfo;
    }

    public List<ScanResult> refreshScanResults() {
        this.scanResults = wifiManager.getScanResults();
        return this.scanResults;
    }

    public List<WifiConfiguration> refreshConfiguredNetworks() {
        this.configuredNetworks = wifiManager.getConfiguredNetworks();
        return this.configuredNetworks;
    }

    /**
     * onConnected receives the target SSID; onError receives a message meant for the user.
     */
    public interface WifiCallback {
        void onConnected(String connectedName);
        void onAlreadyConnected();
        void onCancel();
        void onError(String error);
    }
}
