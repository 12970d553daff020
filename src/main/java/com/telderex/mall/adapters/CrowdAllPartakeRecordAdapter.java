/*
 * Lists CrowdfundingPeriod participation records, one row per entry showing the participant's
 * avatar, nickname, participation time and quantity bought. setItems replaces the list and
 * redraws. getView recycles rows through a ViewHolder that ButterKnife binds in its constructor.
 * Avatars load through Glide, tied to the activity given to the constructor.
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
import com.yang.util.DateUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

public class CrowdAllPartakeRecordAdapter extends BaseAdapter {
    /**
     * Lifecycle owner for both Glide loads in getView.
     */
    private Activity activity;
    private int recordType;
    /**
     * Null until setItems is called; getCount returns 0 for null, so no rows are requested before
     * then.
     */
    private ArrayList<CrowdfundingPeriod> periods;

    public CrowdAllPartakeRecordAdapter(Activity activity, int recordType) {
        this.activity = activity;
        this.recordType = recordType;
    }

    /**
     * Stores the given list itself, not a copy, then tells the attached list to redraw.
     */
    public void setItems(ArrayList<CrowdfundingPeriod> periods) {
        this.periods = periods;

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return periods == null ? 0 : periods.size();
    }

    @Override
    public Object getItem(int position) {
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to recycle: inflate one and keep its holder in
        // the tag; otherwise reuse the holder from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_crowdfunding_partake_record_list, parent,
                            false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CrowdfundingPeriod period = periods.get(position);

        // A missing user or an empty nickname both clear the name, so a recycled row never shows
        // the previous participant's name.
        if (period.getUser() != null && (!StringUtils.isEmpty(period.getUser().getNickName()))) {
            holder.itemCrowfundingPartaketRecordName.setText(period.getUser().getNickName());

        } else {
            holder.itemCrowfundingPartaketRecordName.setText("");

        }

        // This pattern has two spaces between the date and the time.
        holder.itemCrowfundingPartaketRecordTime.setText(DateUtil.formatDate(period.getPartakeTime(), "yyyy.MM.dd  HH:mm"));
        // A quantity of 0 shows as a blank field rather than "0"; a quantity of 5 shows as "5".
        if (period.getBuyQuantity() != 0) {
            holder.itemCrowfundingPartaketRecordSum.setText(period.getBuyQuantity() + "");
        } else {
            holder.itemCrowfundingPartaketRecordSum.setText("");
        }

        // With no user, the default avatar is loaded so a recycled row does not keep the previous row's avatar.
        if (period.getUser() != null) {

            Glide.with(activity)
                    .load(period.getUser().getPortrait()).error(R.drawable.ic_common_default_avatar).into(holder.itemCrowfundingPartaketRecordImage);
        } else {
            Glide.with(activity)
                    .load(R.drawable.ic_common_default_avatar).into(holder.itemCrowfundingPartaketRecordImage);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_crowfunding_partaket_record_image)
        RoundAngleImageView itemCrowfundingPartaketRecordImage;
        @Bind(R.id.item_crowfunding_partaket_record_name)
        TextView itemCrowfundingPartaketRecordName;
        @Bind(R.id.item_crowfunding_partaket_record_time)
        TextView itemCrowfundingPartaketRecordTime;
        @Bind(R.id.item_crowfunding_partaket_record_sum)
        TextView itemCrowfundingPartaketRecordSum;
        ViewHolder(View view) {
            // Fills the four @Bind fields from the row view; each id must exist in
            // item_crowdfunding_partake_record_list, or binding fails.
            ButterKnife.bind(this, view);
        }

    }
}
