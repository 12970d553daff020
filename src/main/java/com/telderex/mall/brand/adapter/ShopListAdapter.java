/*
 * Shows a brand's shops in a ListView, one row per shop with name, address, phone, Wi-Fi details
 * and a call button. Rows reuse a holder kept as the view's tag. The call button carries the
 * shop's phone in its own tag. This adapter is the button's click listener and opens a confirm
 * dialog whose buttons go to CallConfirmListener.
 */
package com.telderex.mall.brand.adapter;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telderex.mall.domain.BrandShop;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

import java.util.ArrayList;

public class ShopListAdapter extends BaseAdapter implements View.OnClickListener {

    class ShopViewHolder {
        private ImageButton callButton;
        private TextView nameText;
        private TextView descText;
        private TextView phoneText;
        private TextView wifiText;
    }

    Activity activity;
    private ArrayList<BrandShop> shops;

    public ShopListAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<BrandShop> getShops() {
        return shops;
    }

    public void setShops(ArrayList<BrandShop> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects shops to be set and the position to be valid; only getCount checks for null.
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shops.get(position).getBrandId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_shop, parent, false);
            vh = new ShopViewHolder();
            vh.callButton = (ImageButton) convertView.findViewById(R.id.ibtn_item_brand_shop_call);
            vh.nameText = (TextView) convertView.findViewById(R.id.tv_item_brand_shop_name);
            vh.descText = (TextView) convertView.findViewById(R.id.tv_item_brand_shop_desc);
            vh.phoneText = (TextView) convertView.findViewById(R.id.tv_item_brand_shop_phone);
            // The listener is attached once, when the row is built. Recycled rows keep it, and
            // only the button's tag changes per shop.
            vh.callButton.setOnClickListener(this);

            vh.wifiText = (TextView)convertView.findViewById(R.id.tv_item_brand_shop_wifi);
            convertView.setTag(vh);
        } else {
            vh = (ShopViewHolder) convertView.getTag();
        }

        BrandShop shop = shops.get(position);
        // The tag is set even for an empty phone, but the button is then hidden below, so it
        // cannot be pressed with that value.
        vh.callButton.setTag(shop.getPhone());

        // Every field is written in both branches because a recycled row still shows the previous
        // shop's values. With name Guest and password 1234 the text is "Wi-Fi:Guest", then
        // "密码:1234" on a second line; a null password prints as null.
        if(!StringUtils.isEmpty(shop.getWifiName())) {
            vh.wifiText.setText(String.format("Wi-Fi:%s\n密码:%s", shop.getWifiName(), shop.getWifiPass()));
        }else {
            vh.wifiText.setText("");
        }

        if(StringUtils.isEmpty(shop.getPhone())) {
            // INVISIBLE keeps the call button's space in the row, while GONE removes the phone
            // line entirely.
            vh.callButton.setVisibility(View.INVISIBLE);
            vh.phoneText.setVisibility(View.GONE);
        } else {
            vh.callButton.setVisibility(View.VISIBLE);
            vh.phoneText.setVisibility(View.VISIBLE);
            vh.callButton.setTag(shop.getPhone());
            vh.phoneText.setText("电话：" + shop.getPhone());
        }

        if (!StringUtils.isEmpty(shop.getShopName())) {
            vh.nameText.setText(shop.getShopName());
        } else {
            vh.nameText.setText("");
        }
        if (!StringUtils.isEmpty(shop.getAddress())) {
            vh.descText.setText(shop.getAddress());
        } else {
            vh.descText.setText("");
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The phone comes from the tag set in getView, so the button must have been bound before
        // it is clicked.
        if (v.getId() == R.id.ibtn_item_brand_shop_call) {
            String phone = v.getTag().toString();

            // Both buttons share one CallConfirmListener, which tells them apart by its which
            // argument; DialogUtils shows the dialog against this activity.
            AlertDialog dlg = new AlertDialog.Builder(activity).create();
            CallConfirmListener listener = new CallConfirmListener(this, phone);
            dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确定", listener);
            dlg.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", listener);
            dlg.setMessage("拨打:" + phone + "?");
            DialogUtils.showDialog(activity, dlg);
        }
    }
}
