/*
 * Shows LiuLianCoupon entries in a BaseAdapter list. setCoupons swaps in the list and asks for a
 * redraw, and getCount treats a null list as empty. getView recycles rows through a
 * CouponViewHolder kept in each row's tag. Each row loads the coupon image through Glide into a
 * BitmapTarget, then fills the name, score and remaining-count texts.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 说明:抵扣券展示适配器
 */
public class CouponListAdapter extends BaseAdapter {

    /**
     * Null until setCoupons is called; getCount then reports 0, so getView and getItem are not
     * asked for any row.
     */
    ArrayList<LiuLianCoupon> coupons;
    Activity activity;

    private CouponListAdapter(Activity activity){
        this.activity=activity;
    }


    public void setCoupons(ArrayList<LiuLianCoupon> coupons){
        this.coupons=coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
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

        CouponViewHolder holder;

        // A row is inflated and its child views looked up only once; a recycled row reuses the
        // holder stored in its tag and skips the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list,null);
            holder = new CouponViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_coupon_image);
            holder.brandName = (TextView) convertView.findViewById(R.id.tv_coupon_brandName);
            holder.name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_coupon_price);
            holder.remain = (TextView) convertView.findViewById(R.id.tv_coupon_remain);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        LiuLianCoupon coupon = coupons.get(position);

        Glide.with(activity)
                .load(coupon.getImgUrl())
                .asBitmap()
                .placeholder(R.drawable.ic_recommend_placeholder)
                .into(new BitmapTarget(this,holder));

        holder.brandName.setText("TODO:");
        holder.name.setText(coupon.getName());
        holder.price.setText(""+coupon.getScore());
        // The remaining count is the total count minus the sold count, so 100 and 30 give 70,
        // which is passed as the format argument of the remain string resource.
        holder.remain.setText(activity.getResources().getString(R.string.str_telderex_coupon_remain,coupon.getCount()-coupon.getSoldCount()));
        return convertView;
    }

    class CouponViewHolder{
        ImageView image;
        TextView brandName;
        TextView name;
        TextView price;
        TextView remain;
    }
}
