/*
 * Lists member cards as NewEntity rows, each with an image loaded by Glide, a name and a score. On
 * first inflation the image is sized to the screen width with a bank-card aspect ratio, and
 * recycled rows keep that size. Views are cached in a MemberCardViewHolder stored on the row's
 * tag.
 */
package com.telderex.mall.brand.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

public class MemberCardAdapter extends BaseAdapter {
    private ArrayList<NewEntity> cards;
    private Activity activity;

    public MemberCardAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<NewEntity> getData() {
        return cards;
    }

    /**
     * Stores the caller's list itself; getData returns that same reference.
     */
    public void setData(ArrayList<NewEntity> mMemberList) {
        this.cards = mMemberList;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        // A null list shows no rows; getItem and getView assume a non-null list for positions
        // below this count.
        return cards == null ? 0 : cards.size();
    }

    @Override public Object getItem(int position) {
        return cards.get(position);
    }

    @Override public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        MemberCardViewHolder holder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymembercard, parent, false);
            holder = new MemberCardViewHolder();
            holder.imageView = (RoundAngleImageView) convertView.findViewById(R.id.riv_item_cardlist_pic);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_cardlist_name);
            holder.scoreLeftView = (TextView) convertView.findViewById(R.id.tv_item_cardlist_scoreleft);
            holder.scoreView = (TextView) convertView.findViewById(R.id.tv_item_cardlist_score);

            // The cast assumes the image sits in a LinearLayout. Sizing runs only for newly
            // inflated rows, since recycled rows already have it.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            // Example: a 1080 px screen with margins of 30 and 30 gives 1080 - 30 - 60 = 990 px,
            // and the height line below makes that 990 × 53.98 / 85.6 ≈ 624 px.
            params.width = ScreenUtil.getScreenWidth(activity) - params.leftMargin - params.rightMargin * 2;
            // keep the aspect ratio of a standard bank card (85.6mm x 53.98mm)
            params.height = (int) (params.width * 53.98f / 85.6f);
            holder.imageView.setLayoutParams(params);

            convertView.setTag(holder);
        } else {
            holder = (MemberCardViewHolder) convertView.getTag();
        }

        NewEntity card = cards.get(position);
        // Glide is tied to the activity's lifecycle. Loading into the same view of a recycled row
        // replaces that row's earlier request.
        Glide.with(activity).load(card.getPic()).into(holder.imageView);
        holder.nameView.setText(card.getName());
        // Adding "" turns the score into text, so setText(int) is not called, because it would
        // treat the number as a string resource id.
        holder.scoreView.setText(card.getScore() + "");

        return convertView;
    }
}
