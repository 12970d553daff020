/*
 * Wi-Fi test screen. onCreate connects a ListView to a WifiScanResultAdapter, shows the current
 * Wi-Fi state in a text view and registers a ScanResultsReceiver for scan-finished broadcasts.
 * Clicks routed to onClick turn Wi-Fi on or off, or start a scan through WifiManager. When a scan
 * ends, the receiver reads the results from wifiManager and hands them to adapter. Both fields are
 * package-private so the receiver can reach them.
 */
package com.telderex.mall.activitys.test;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telderex.mallapp.R;

public class WifiTestActivity extends Activity implements View.OnClickListener {
    WifiManager wifiManager;

    private Button openButton;
    private Button scanButton;
    private Button closeButton;
    private ListView wifiListView;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_wifi);

        initViews();

        adapter = new WifiScanResultAdapter();

        wifiListView.setAdapter(adapter);

        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        // 获取当前wifi状态
        updateWifiState();

        // Registered last, after adapter and wifiManager are set, because the receiver uses both
        // as soon as a broadcast arrives.
        registerReceiver(new ScanResultsReceiver(this), new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

    }

    WifiScanResultAdapter adapter;

    /**
     * Maps getWifiState to a status text; in the enabled state it appends SSID, BSSID, MAC address
     * and supplicant state with no separators between them. A state no case matches leaves the
     * text empty.
     */
    private void updateWifiState() {

        String addition = "";

        switch (wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_ENABLED:
                WifiInfo info = wifiManager.getConnectionInfo();
                addition = "WIFI已启用" + info.getSSID() + info.getBSSID() + info.getMacAddress() + info.getSupplicantState();

                break;
            case WifiManager.WIFI_STATE_DISABLED:
                addition = "WIFI已关闭";
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                addition = "WIFI正在关闭中";
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                addition = "WIFI正在启动中";
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                addition = "未知WIFI状态";
                break;


        }

        statusText.setText(addition);

    }

    private void fetchScanResults() {
        wifiManager.getScanResults();
    }

    private void initViews() {
        openButton = (Button) findViewById(R.id.btn_testwifi_open);
        scanButton = (Button) findViewById(R.id.btn_testwifi_scan);
        closeButton = (Button) findViewById(R.id.btn_testwifi_close);
        wifiListView = (ListView) findViewById(R.id.listview_test_wifi);
        statusText = (TextView) findViewById(R.id.textView1);
    }

    @Override
    public void onClick(View v) {

        // The three checks are separate ifs, but a view has only one id, so at most one action
        // runs per click.
        int id = v.getId();

        if (id == R.id.btn_testwifi_open) {
            wifiManager.setWifiEnabled(true);
        }

        if (id == R.id.btn_testwifi_scan) {
            // Only begins the scan; results come later through the broadcast that
            // ScanResultsReceiver handles.
            wifiManager.startScan();
        }

        if (id == R.id.btn_testwifi_close) {
            wifiManager.setWifiEnabled(false);
        }
    }
}
