/*
 * Lists finished crowdfunding periods, one row per period. Each row shows the winner's avatar and
 * nickname, the period id, the lucky number, the closing time and the bought quantity. setItems
 * installs the list and refreshes the view. getView reuses a recycled row and its tagged
 * ViewHolder when one is given, otherwise it inflates a new row. It then writes every field of the
 * row from the period at that position.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 已揭晓
 */
public class CrowdResultPastListAdapter extends BaseAdapter {
    /**
     * Held by reference rather than copied, so it is the same list object the caller passed to
     * setItems.
     */
    private ArrayList<CrowdfundingPeriod> periods;
    private Activity activity;
    private int type;

    public CrowdResultPastListAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * notifyDataSetChanged makes the attached list view ask again for the count and the rows.
     */
    public void setItems(ArrayList<CrowdfundingPeriod> periods) {
        this.periods = periods;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setItems the list is null and no rows are shown.
        return (periods == null) ? 0 : periods.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must lie within the list given to setItems.
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A non-null convertView is a row this adapter inflated earlier, so its tag already holds
        // the matching ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowdfunding_resultpast_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CrowdfundingPeriod period = periods.get(position);
        // The period's user may be null here, as the avatar code below also allows for.
        if (null != period.getUser() && !StringUtils.isEmpty(period.getUser().getNickName())) {
            viewHolder.itemCrowfundingResultpastName.setText(period.getUser().getNickName());
        } else {
            viewHolder.itemCrowfundingResultpastName.setText("");
        }

        // Each text view is written in both branches, so a reused row never shows an earlier
        // period's values.
        if (!StringUtils.isEmpty(period.getPeriodId())) {
            viewHolder.itemCrowfundingResultpastQihao.setText(period.getPeriodId());
        } else {
            viewHolder.itemCrowfundingResultpastQihao.setText("");
        }

        if (!StringUtils.isEmpty(period.getLuckyNum())) {
            viewHolder.itemCrowfundingResultpastNumber.setText(period.getLuckyNum());
        } else {
            viewHolder.itemCrowfundingResultpastNumber.setText("");
        }

        // The closing time is shown as year.month.day, two spaces, then 24-hour hours and minutes.
        viewHolder.itemCrowfundingResultpastTime.setText(com.yang.util.DateUtil.format(period.getClosingTime(), "yyyy.MM.dd  HH:mm"));
        // Appending an empty string turns the number into text, so setText does not treat it as a
        // resource id.
        viewHolder.itemCrowfundingResultpastSum.setText(period.getBuyQuantity() + "");


        // With no user the default avatar is shown, so a recycled row does not keep the previous
        // user's image.
        if (null != period.getUser()) {
            Glide.with(activity).load(period.getUser().getPortrait()).error(R.drawable.ic_common_default_avatar).into(viewHolder.itemCrowfundingResultpastImage);
        } else {
            Glide.with(activity).load(R.drawable.ic_common_default_avatar).into(viewHolder.itemCrowfundingResultpastImage);
        }
        return convertView;
    }

    /**
     * Holds the row's six views so getView does not search the layout on every call.
     */
    static class ViewHolder {
        @Bind(R.id.item_crowfunding_resultpast_image)
        RoundAngleImageView itemCrowfundingResultpastImage;
        @Bind(R.id.item_crowfunding_resultpast_name)
        TextView itemCrowfundingResultpastName;
        @Bind(R.id.item_crowfunding_resultpast_qihao)
        TextView itemCrowfundingResultpastQihao;
        @Bind(R.id.item_crowfunding_resultpast_time)
        TextView itemCrowfundingResultpastTime;
        @Bind(R.id.item_crowfunding_resultpast_number)
        TextView itemCrowfundingResultpastNumber;
        @Bind(R.id.item_crowfunding_resultpast_sum)
        TextView itemCrowfundingResultpastSum;

        /**
         * ButterKnife fills the annotated fields from this row's view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
