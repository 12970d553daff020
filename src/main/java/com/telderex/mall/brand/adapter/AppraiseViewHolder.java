/*
 * Holds the content text and pin image views of one appraise-wall item, looked up once when it is
 * created so a RecyclerView adapter can rebind them cheaply.
 */
package com.telderex.mall.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mallapp.R;

class AppraiseViewHolder extends RecyclerView.ViewHolder {

    public TextView contentView;
    public ImageView pinView;

    public AppraiseViewHolder(View itemView) {
        super(itemView);
        contentView = (TextView) itemView.findViewById(R.id.tv_item_brand_appraisewall_content);
        pinView = (ImageView) itemView.findViewById(R.id.iv_item_brand_appraisewall_pin);
    }
}
