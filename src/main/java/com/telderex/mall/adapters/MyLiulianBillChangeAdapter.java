/*
 * Lists coin records in the score-history row layout. Each row shows the record's name, type,
 * formatted creation time and signed score, and the order-number line is hidden once per inflated
 * row. The records list is the caller's own, and null shows no rows.
 */
package com.telderex.mall.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mall.domain.TelderexCoinRecord;
import com.telderex.mallapp.R;
import com.yang.util.DateUtil;

import java.util.ArrayList;

/**
 * 榴莲币变动记录，行布局与积分历史相同
 */
public class MyLiulianBillChangeAdapter extends BaseAdapter {
    private ArrayList<TelderexCoinRecord> records;

    public void setData(ArrayList<TelderexCoinRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (records == null) return 0;

        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Only positions below getCount are valid; there are none while records is null.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoinRecordHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the row layout's own size
            // parameters.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorehistory, parent, false);
            holder = new CoinRecordHolder();
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_score);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_scoreType);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_brandname);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_time);
            // Coin records have no order, so the order line is not shown.
            convertView.findViewById(R.id.tv_item_scorehistory_orderid).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (CoinRecordHolder) convertView.getTag();
        }

        TelderexCoinRecord item = records.get(position);
        holder.nameText.setText(item.getName());
        holder.typeText.setText(item.getType());
        holder.timeText.setText(DateUtil.formatDate(item.getCreateTime()));
        // 收入带“+”，支出为负数
        holder.scoreText.setText(item.getScore() < 0 ? (item.getScore() + "") : ("+" + item.getScore()));

        return convertView;
    }

    class CoinRecordHolder {
        TextView scoreText;
        TextView typeText;
        TextView nameText;
        TextView timeText;
    }
}
