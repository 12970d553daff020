/*
 * Supplies a ListView with one row per group-buy product. Each row shows a full-width image, the
 * name, the current price, a struck-through second price, an optional superscript image, and
 * either a buy label or a short message. setData replaces the whole list and asks the list to
 * redraw. Rows are recycled through convertView, with the holder stored in the tag, so every
 * visibility is set again on each bind.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.GroupBuyProduct;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;

import java.util.ArrayList;

public class PreferentialListAdapter extends BaseAdapter {
    private ArrayList<GroupBuyProduct> products;
    private Activity activity;

    /**
     * The activity supplies the screen width for image sizing and is the lifecycle owner of every
     * Glide load.
     */
    public PreferentialListAdapter(Activity activity) {

        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list is allowed and shows as an empty
     * list.
     */
    public void setData(ArrayList<GroupBuyProduct> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Guards against setData never having been called, or having been called with null.
        // getItem and getView rely on this, because the list only requests positions below this
        // count.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The relation id is parsed as a number to give the row id.
        return Long.valueOf(products.get(position).getRelationId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The image size is set only when a row is first inflated, because the screen width does
        // not change between recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preferential_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            ViewGroup.LayoutParams layoutParams = viewHolder.mIvItemPreferentialListImage.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(activity);
            // Keeps a 600:200 aspect ratio, for example a 1080-pixel width gives 1080 * 200 / 600
            // = 360.
            layoutParams.height =  (int) (layoutParams.width * 200 / 600f);
            viewHolder.mIvItemPreferentialListImage.setLayoutParams(layoutParams);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GroupBuyProduct product = products.get(position);
        // Loading as a bitmap into the recycled image view replaces the previous row's picture,
        // and the placeholder is shown while the load runs.
        Glide.with(activity)
                .load(product.getImg())
                .asBitmap()
                .placeholder(R.drawable.ic_recommend_placeholder)
                .into(viewHolder.mIvItemPreferentialListImage);

        viewHolder.mTvItemPreferentialListName.setText(product.getProductName());
        viewHolder.mTvItemPreferentialListDetailRmbprice.setText(product.getPrice());
        // String.format with %s turns the value into text whatever its type.
        viewHolder.mTvItemPreferentialListDetailRmbpriceFuck.setText(String.format("%s", product.getPrimePrice()));

        // The mark is made INVISIBLE rather than GONE, so rows keep the same layout whether or not
        // they have a superscript.
        if (!StringUtils.isEmpty(product.getSuperscript())) {
            Glide.with(activity)
                    .load(product.getSuperscript())
                    .asBitmap()
                    .into(viewHolder.mIvItemPreferentialListRemark);
            viewHolder.mIvItemPreferentialListRemark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvItemPreferentialListRemark.setVisibility(View.INVISIBLE);
        }

        // A short message takes the place of the buy label, and both branches set both views
        // because a recycled row may have been left in the other state.
        if (!StringUtils.isEmpty(product.getShortLanguage())) {
            viewHolder.mTvItemPreferentialListNotopen.setVisibility(View.VISIBLE);
            viewHolder.mTvItemPreferentialListNotopen.setText(product.getShortLanguage());
            viewHolder.mTvItemPreferentialListBuy.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mTvItemPreferentialListBuy.setVisibility(View.VISIBLE);
            viewHolder.mTvItemPreferentialListNotopen.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_item_preferential_list_remark)
        ImageView mIvItemPreferentialListRemark;
        @Bind(R.id.iv_item_preferential_list_image)
        ImageView mIvItemPreferentialListImage;
        @Bind(R.id.tv_item_preferential_list_name)
        TextView mTvItemPreferentialListName;
        @Bind(R.id.tv_item_preferential_list_buy)
        TextView mTvItemPreferentialListBuy;
        @Bind(R.id.tv_item_preferential_list_notopen)
        TextView mTvItemPreferentialListNotopen;
        @Bind(R.id.tv_item_preferential_list_detail_rmbprice)
        TextView mTvItemPreferentialListDetailRmbprice;
        @Bind(R.id.tv_item_preferential_list_detail_rmbprice_fuck)
        TextView mTvItemPreferentialListDetailRmbpriceFuck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // setFlags replaces the whole flag set of each paint. The second price is drawn struck
            // through, and the current price is drawn in fake bold with anti-aliasing.
            TextPaint paint = mTvItemPreferentialListDetailRmbpriceFuck.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            paint = mTvItemPreferentialListDetailRmbprice.getPaint();
            paint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

    }

}
