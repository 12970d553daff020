/*
 * Lists brands as full-width cards in a ListView, followed by one transparent footer row. getView
 * builds or reuses a holder for each card. It binds the name, status label, score, name color, a
 * background picture through BrandImageTarget and a logo through Glide. It records the holder per
 * position for the image target. A card click goes to the item click listener if one is set;
 * otherwise an active brand opens EntityMainPageActivity.
 */
package com.telderex.mall.brand.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandSelectAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<NewEntity> brands;
    private View.OnClickListener itemClickListener;

    private Activity activity;

    /**
     * Maps a list position to the holder last bound there. getView fills it and BrandImageTarget
     * reads it. Entries are added or replaced, never removed.
     */
    HashMap<Integer, BrandSelectViewHolder> viewHolders = new HashMap<>();

    class BrandSelectViewHolder {
        RelativeLayout relativeLayout;
        ImageView icon;
        View alphaLayer;

        FrameLayout logoFrame;
        RoundAngleImageView logo;

        LinearLayout centerFragment;
        TextView nameText;
        TextView invalidText;

        LinearLayout scoreFragment;
        TextView scoreLeftText;
        TextView scoreText;
    }

    public BrandSelectAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setBrands(ArrayList<NewEntity> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    public ArrayList<NewEntity> getBrands() {
        return brands;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // One extra row is the footer. A null list gives 0 rows and no footer; 3 brands give 4
        // rows, the last being the footer.
        return this.brands == null ? 0 : this.brands.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position returns null, which onClick relies on to skip it.
        return position < getCount() - 1 ? brands.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep card views and the footer TextView from being recycled into each
        // other, which getView depends on when it reuses convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == (getCount() - 1) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BrandSelectViewHolder vh = null;
        if (convertView == null) {
            if(this.getItemViewType(position) == 0) {

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_brandselect, parent, false);
                vh = new BrandSelectViewHolder();
                vh.relativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_parent);
                vh.icon = (ImageView)convertView.findViewById(R.id.iv_item_brand_brandselect);
                vh.alphaLayer = convertView.findViewById(R.id.view_brandsel_alphalayer);
                vh.logoFrame = (FrameLayout)convertView.findViewById(R.id.fr_item_selectbrand_logo);
                vh.logo = (RoundAngleImageView)convertView.findViewById(R.id.riv_item_brand_brandselect_logo);
                vh.centerFragment = (LinearLayout)convertView.findViewById(R.id.ll_item_selectbrand_center_fagment);
                vh.nameText = (TextView)convertView.findViewById(R.id.tv_item_brand_brandselect_name);
                vh.invalidText = (TextView)convertView.findViewById(R.id.tv_item_brand_brandselect_invalid);
                vh.scoreFragment = (LinearLayout)convertView.findViewById(R.id.ll_item_brand_brandselect_scorefragment);
                vh.scoreLeftText = (TextView)convertView.findViewById(R.id.tv_item_brand_brandselect_scoreleft);
                vh.scoreText = (TextView)convertView.findViewById(R.id.tv_item_brand_brandselect_score);

                // Card height is width × 60/64: for a 1080 px screen that is 1012.5, cast to 1012.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) convertView.findViewById(R.id.rl_parent).getLayoutParams();
                rlp.width = ScreenUtil.getScreenWidth(parent.getContext());
                rlp.height = (int)((rlp.width * 60/64f));
                convertView.findViewById(R.id.rl_parent).setLayoutParams(rlp);

            } else {

                // The footer is a blank TextView with no holder, so vh stays null for it.
                convertView = new TextView(parent.getContext());
                convertView.setBackgroundColor(parent.getResources().getColor(android.R.color.transparent));

                // footer fills the remaining list height so the last brand can scroll up
                float itemHeight = 2 * (ScreenUtil.getScreenWidth(parent.getContext()) * 60/64f) / 3 + parent.getHeight() - ScreenUtil.getScreenWidth(parent.getContext()) * 60/64f ;
                // With card height h = width × 60/64, the footer height is 2h/3 + list height − h.
                // For h = 1012.5 and an 1800 px list that is 675 + 1800 − 1012.5 = 1462.5, cast to
                // 1462.
                convertView.setLayoutParams(new AbsListView.LayoutParams(ScreenUtil.getScreenWidth(parent.getContext()), (int)itemHeight, this.getItemViewType(position)));
            }
            // setOnClickListener makes a view clickable, so setClickable(false) has to come after
            // it to take effect.
            convertView.setOnClickListener(this);
            convertView.setClickable(false);
            // The holder goes under a resource-id key because the plain tag is overwritten with
            // the position just below; onClick reads that position back.
            convertView.setTag(R.id.id_common_actionbar_back, vh);
        } else {
            vh = (BrandSelectViewHolder) convertView.getTag(R.id.id_common_actionbar_back);
        }

        convertView.setTag(position);

        // The footer, at position brands.size(), gets no binding.
        if (position < this.brands.size()) {
            NewEntity entity = this.brands.get(position);
            // The holder is recorded before the image load because BrandImageTarget's constructor
            // looks it up by position.
            viewHolders.put(position, vh);

            Glide.with(parent.getContext())
                    .load(entity.getPic())
                    .asBitmap()
                    .placeholder(R.drawable.ic_common_default_mallimage)
                    .into(new BrandImageTarget(this, position));

            Glide.with(parent.getContext())
                    .load(entity.getLogo())
                    .into(vh.logo);

            vh.nameText.setText(entity.getName());
            // The score is cleared first because the view may be recycled from another brand. It
            // is shown only for status 1 with level above 0.
            vh.scoreText.setText("");
            // Status 1 hides the invalid label; any other status shows it. onClick uses the same
            // test to decide whether a page opens.
            if(entity.getStatus() == 1) {
                if(entity.getLevel() > 0) {
                    vh.scoreText.setText(""+entity.getScore());
                }

                vh.invalidText.setVisibility(View.GONE);
            } else {
                vh.invalidText.setVisibility(View.VISIBLE);
            }

            if(!StringUtils.isEmpty(entity.getColour())) {
                // Color.parseColor throws IllegalArgumentException on text it cannot parse. The
                // catch, like the empty case, falls back to the white text color, so a bad value
                // never stops the row from binding.
                try {
                    int textColor = Color.parseColor(entity.getColour());
                    vh.nameText.setTextColor(textColor);
                } catch (Exception e) {
                    vh.nameText.setTextColor(parent.getResources().getColor(R.color.color_common_textwhite));
                }
            } else {
                vh.nameText.setTextColor(parent.getResources().getColor(R.color.color_common_textwhite));
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only views with the id item_brand_brandselect react; the footer TextView has no id and
        // is ignored.
        if (v.getId() == R.id.item_brand_brandselect) {

            if (this.itemClickListener != null) {
                this.itemClickListener.onClick(v);
            } else {
                // The tag is the position set in getView. getItem returns null for the footer, and
                // a brand whose status is not 1 opens no page.
                NewEntity entity = (NewEntity) getItem((Integer)v.getTag());
                if (entity != null && entity.getStatus() == 1) {
                    Intent intent = new Intent(activity, EntityMainPageActivity.class);
                    intent.putExtra("INTENT_KEY_CURRENT_ENTITY", entity);
                    intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entity.getId());
                    activity.startActivity(intent);
                }
            }

        }
    }

}
