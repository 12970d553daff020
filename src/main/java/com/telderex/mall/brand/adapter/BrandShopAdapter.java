/*
 * Lists BrandShop names for a shop-selection popup and highlights the shop that matches the
 * current selection. Both setters replace state and refresh the list. Each row caches its name
 * view in a ShopViewHolder stored on the row's tag, so recycled rows skip the lookup.
 */
package com.telderex.mall.brand.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mall.domain.BrandShop;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;

import java.util.ArrayList;

public class BrandShopAdapter extends BaseAdapter {
    private ArrayList<BrandShop> shops;
    private Activity activity;
    /**
     * The highlighted shop. It is matched by shopId in getView, so an instance from another list
     * with the same id still counts as selected.
     */
    private BrandShop selectedShop;

    public BrandShopAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setShops(ArrayList<BrandShop> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    public void setSelectedShop(BrandShop brandShop) {
        selectedShop = brandShop;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        // A null list shows no rows; getItem and getItemId assume a non-null list and are only
        // valid for positions below this count.
        return shops == null ? 0 : shops.size();
    }

    @Override public Object getItem(int position) {
        return shops.get(position);
    }

    @Override public long getItemId(int position) {
        // The row id is the shop's brand id, not its shop id.
        return shops.get(position).getBrandId();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popwindow_brand_shop, parent, false);
            holder = new ShopViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_popwindow_shopselect_shopname);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }

        BrandShop shop = shops.get(position);
        // setText is skipped for an empty or missing name.
        if (!StringUtils.isEmpty(shop.getShopName())) {
            holder.nameView.setText(shop.getShopName());
        }
        // Both branches set a background because rows are recycled. Without the else, a reused row
        // would keep the selected colour.
        if (selectedShop != null && selectedShop.getShopId() == shop.getShopId()) {
            convertView.setBackgroundColor(activity.getResources().getColor(R.color.color_common_bordergray));
        } else {
            convertView.setBackgroundResource(R.drawable.shape_item_popwindow_shopselect_border);
        }
        return convertView;
    }

    class ShopViewHolder {
        private TextView nameView;
    }
}
