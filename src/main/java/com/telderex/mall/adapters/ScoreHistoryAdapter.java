/*
 * Lists score bills in a ListView, one row per bill. setScoreBills swaps the list and refreshes.
 * getView fills a new or recycled row through a holder kept in the view's tag, showing brand name
 * and logo, order id, time, signed score change and type.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mall.domain.ScoreBill;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 积分历史
 */
public class ScoreHistoryAdapter extends BaseAdapter {
    /**
     * Null until setScoreBills is called, and getCount reports zero while it is.
     */
    private ArrayList<ScoreBill> scoreBills;
    private Activity activity;

    public ScoreHistoryAdapter(Activity activity) {
        super();

        this.activity = activity;
    }

    public void setScoreBills(ArrayList<ScoreBill> scoreBills) {
        this.scoreBills = scoreBills;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (scoreBills == null) return 0;

        return scoreBills.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects a position below getCount, which is only non-zero once the list is set.
        return scoreBills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ScoreHistoryHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it. The holder is built once here and reused on
            // recycle.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorehistory, parent, false);
            holder = new ScoreHistoryHolder();
            holder.brandIcon = (RoundAngleImageView) convertView.findViewById(R.id.riv_item_scorehistory_brandicon);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_score);
            holder.scoreTypeText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_scoreType);
            holder.brandNameText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_brandname);
            holder.orderIdText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_orderid);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_item_scorehistory_time);

            convertView.setTag(holder);
        }
        else {
            holder = (ScoreHistoryHolder) convertView.getTag();
        }

        ScoreBill item = scoreBills.get(position);

        // Without a brand the icon falls back to the default and the brand name text is
        // cleared.
        if (item.getBrand() != null) {
            holder.brandNameText.setText(item.getBrand().getName());

            Glide.with(activity).load(item.getBrand().getLogo())
                    .error(R.drawable.ic_common_default_icon)
                    .into(holder.brandIcon);
        }
        else {
            holder.brandNameText.setText("");
            holder.brandIcon.setImageResource(R.drawable.ic_common_default_icon);
        }

        // When StringUtils.isEmpty reports the order id empty, a fixed placeholder word is shown
        // in its place.
        holder.orderIdText.setText(String.format("订单号:%s", StringUtils.isEmpty(item.getOrderId()) ? "无" : item.getOrderId()));
        holder.timeText.setText(DateUtil.formatDate(item.getCreateTime()));
        // Negative scores already carry their minus sign, and zero or positive ones get a plus,
        // e.g. 20 shows "+20", -5 shows "-5" and 0 shows "+0".
        holder.scoreText.setText(item.getScore() < 0 ? (item.getScore() + "") : ("+" + item.getScore() + ""));
        holder.scoreTypeText.setText(item.getType());


        return convertView;
    }

    class ScoreHistoryHolder {
        RoundAngleImageView brandIcon;
        TextView scoreText;
        TextView scoreTypeText;
        TextView brandNameText;
        TextView orderIdText;
        TextView timeText;
    }
}
