/*
 * Shows a list of Appraise entries; each row has the reviewer's avatar and nickname, a star
 * rating, the appraisal text and the evaluation time. setData swaps in a new list and redraws.
 * getView recycles rows through a ViewHolder whose views ButterKnife binds in its constructor, and
 * loads avatars with Glide tied to the activity given to the constructor.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.Appraise;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

public class AppraiseListAdapter extends BaseAdapter {
    /**
     * Used only as Glide's lifecycle owner for avatar loads.
     */
    private Activity activity;

    /**
     * Null until setData is called; getCount returns 0 for null, so the list asks for no rows
     * before then.
     */
    private ArrayList<Appraise> appraises;

    public AppraiseListAdapter(Activity activity) {
        this.activity = activity;

    }

    /**
     * Keeps the given list itself, not a copy, so later edits to it appear only after another
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<Appraise> appraises) {
        this.appraises = appraises;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return appraises == null ? 0 : appraises.size();

    }

    @Override
    public Object getItem(int position) {

        return appraises.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params; the holder is made once per row view and kept in its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_vip_appraiselist, parent,
                            false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Appraise appraise = appraises.get(position);

        // Both branches set the name and the avatar, so a recycled row never keeps the previous
        // reviewer's; with no user the name is cleared and the default avatar shown.
        if (appraise.getUser() != null) {
            holder.mTvItemVipAppraiselistName.setText(appraise.getUser().getNickName());
            // error() shows the default avatar when the portrait cannot be loaded.
            Glide.with(activity)
                    .load(appraise.getUser().getPortrait()).error(R.drawable.ic_common_default_avatar).into(holder.mRivItemVipAppraiselistAvatar);

        } else {
            holder.mTvItemVipAppraiselistName.setText(null);

            holder.mRivItemVipAppraiselistAvatar.setImageResource(R.drawable.ic_common_default_avatar);
        }


        holder.mRatingbarItemVipAppraiselistStar.setRating(appraise.getStar());
        holder.mTvItemVipAppraiselistAppraise.setText(appraise.getContent());
        // The pattern uses a 24-hour clock, so an appraisal at 9 PM shows 21 in the hour field.
        holder.mTvItemVipAppraiselistTime.setText(DateUtil.formatDate(appraise.getEvaluateTime(), "yyyy.MM.dd HH:mm"));


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.riv_item_vip_appraiselist_avatar)
        RoundAngleImageView mRivItemVipAppraiselistAvatar;
        @Bind(R.id.tv_item_vip_appraiselist_name)
        TextView mTvItemVipAppraiselistName;
        @Bind(R.id.ratingbar_item_vip_appraiselist_star)
        RatingBar mRatingbarItemVipAppraiselistStar;
        @Bind(R.id.tv_item_vip_appraiselist_time)
        TextView mTvItemVipAppraiselistTime;
        @Bind(R.id.tv_item_vip_appraiselist_appraise)
        TextView mTvItemVipAppraiselistAppraise;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
