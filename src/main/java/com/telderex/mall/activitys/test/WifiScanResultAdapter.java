/*
 * Backs a list with the Wi-Fi scan results last passed to setScanResults, which replaces the list
 * and tells the attached view to redraw. Each row is inflated from test_item_wifiscanret once and
 * then reused, with its text views cached in a ViewHolder stored in the row's tag. A row shows
 * only the result's toString, in its name view.
 */
package com.telderex.mall.activitys.test;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mallapp.R;

import java.util.ArrayList;

public class WifiScanResultAdapter extends BaseAdapter {
    /**
     * Null until the first setScanResults call; getCount then reports 0, so getView is not asked
     * for rows.
     */
    ArrayList<ScanResult> scanResults;

    /**
     * Keeps the given list itself, not a copy; ScanResultsReceiver calls this after each scan.
     */
    public void setScanResults(ArrayList<ScanResult> scanResults) {
        this.scanResults = scanResults;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scanResults == null ? 0 : scanResults.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // With no row to recycle, inflate one and look up its five text views once; the tag lets
        // later calls skip findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.test_item_wifiscanret, parent, false);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_wifiscanret_name);
            holder.macView = (TextView) convertView.findViewById(R.id.tv_item_wifiscanret_mac);
            holder.rateView = (TextView) convertView.findViewById(R.id.tv_item_wifiscanret_rate);
            holder.rssiView = (TextView) convertView.findViewById(R.id.tv_item_wifiscanret_rssi);
            holder.secureView = (TextView) convertView.findViewById(R.id.tv_item_wifiscanret_Secure);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ScanResult scanResult = scanResults.get(position);

        // Only the name view is written, with the whole ScanResult string; the other holder views
        // keep whatever text they had.
        holder.nameView.setText(scanResult.toString());
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView macView;
        TextView rateView;
        TextView rssiView;
        TextView secureView;
    }
}
