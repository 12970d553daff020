/*
 * Lets the user choose how many of each LiuLianCoupon to use, with minus and plus buttons around a
 * per-row count. getView recycles rows whose ViewHolder is filled by ButterKnife, and bindCoupon
 * records the row's coupon, loads its image and calls refreshCount. Clicks change the coupon's
 * selected count in place and report to the ItemValidator given to setSelectCallback. That
 * callback must be set before any button is pressed.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.auth2.ItemValidator;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 说明:选择抵扣券适配器
 */
public class Select_Score_Coupon_ListAdapter extends BaseAdapter {

    private ArrayList<LiuLianCoupon> coupons;

    private Activity activity;

    /**
     * Consulted on clicks: isReadOnly gates an increase, isBlocked is called after an increase,
     * and isAllowed is called after a decrease; only the gate's result is used.
     */
    private ItemValidator<LiuLianCoupon> selectCallback;


    public Select_Score_Coupon_ListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCoupons(ArrayList<LiuLianCoupon> coupons){
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public void setSelectCallback(ItemValidator<LiuLianCoupon> callback){
        selectCallback=callback;
    }
    @Override
    public int getCount() {
        int i=0;

        if(coupons!=null){
            i+=coupons.size();
        }

        return i;
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView==null){
            convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_score_coupon,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        holder.bindCoupon(position,coupons.get(position));
        return convertView;
    }


    /**
     * Rows are recycled, so bindCoupon replaces position and coupon on each bind, and click
     * handling acts on the coupon currently shown.
     */
    class ViewHolder implements View.OnClickListener{

        private int position;

        private LiuLianCoupon coupon;

        @Bind(R.id.iv_item_select_score_image)
        ImageView mIvItemSelectScoreImage;
        @Bind(R.id.tv_item_select_score_sub)
        TextView mTvItemSelectScoreSub;
        @Bind(R.id.edit_item_select_score_count)
        TextView mEditItemSelectScoreCount;
        @Bind(R.id.tv_item_select_score_add)
        TextView mTvItemSelectScoreAdd;
        @Bind(R.id.item_select_discount_coupon)
        LinearLayout mItemSelectDiscountCoupon;



        ViewHolder(View v){
            ButterKnife.bind(this, v);

            // The holder listens to both buttons and tells them apart by view id in onClick.
            mTvItemSelectScoreSub.setOnClickListener(this);
            mTvItemSelectScoreAdd.setOnClickListener(this);
        }

        void bindCoupon(int position,LiuLianCoupon coupon){
            this.position=position;
            this.coupon=coupon;

            Glide.with(activity)
                    .load(coupon.getImgUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ic_recommend_placeholder)
                    .into(new ScoreCouponImageTarget(this));

            refreshCount();
        }

        void refreshCount() {
            // Minus is enabled only while at least one is selected, so the button cannot take the
            // count below 0.
            if (coupon.getSelectedCount() > 0) {
                mTvItemSelectScoreSub.setEnabled(true);

            } else {
                mTvItemSelectScoreSub.setEnabled(false);
            }

            mEditItemSelectScoreCount.setText(""+coupon.getSelectedCount());

        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.tv_item_select_score_add) {

                // The count grows only when isReadOnly returns true for this coupon; a selected
                // count of 2 becomes 3, and refreshCount then shows 3.
                if(selectCallback.isReadOnly(coupon)) {
                    coupon.setSelectedCount(coupon.getSelectedCount() + 1);

                    selectCallback.isBlocked(coupon);

                    refreshCount();
                }
            }else if(v.getId()==R.id.tv_item_select_score_sub){

                // A decrease has no callback gate and relies on the minus button being disabled at
                // 0.
                coupon.setSelectedCount(coupon.getSelectedCount()-1);

                selectCallback.isAllowed(coupon);
                refreshCount();
            }
        }
    }


}
