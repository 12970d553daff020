/*
 * Compact row for a group-buy product that shows its image, its name and a quantity such as "x3";
 * tapping the row opens the preferential detail screen for that product. The view inflates its own
 * layout in the constructor. setProduct stores the product and count and then refreshes the views.
 * setProductClickable switches both whether taps reach onClick and whether the arrow is shown.
 * Until setProduct has been called, updateView and onClick do nothing.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.activitys.preferential.PreferentialDetailActivity;
import com.telderex.mall.domain.GroupBuyProduct;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;

public class ProductShotcutView extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private ImageView productImageView;
    private TextView productNameView;
    private TextView countView;
    private ImageView arrowImageView;
    private GroupBuyProduct product;
    /**
     * Default quantity used before setProduct; the count passed there replaces it unchecked, so 0
     * is shown as x0.
     */
    private int count = 1;


    public ProductShotcutView(Context context) {
        this(context, null);
    }

    public ProductShotcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's children are added under this LinearLayout and the
        // call returns this view itself, so the click listener below covers the whole row.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_groupbuy_product_shotcut, this, true);
        productImageView = (ImageView) rootView.findViewById(R.id.iv_view_groupbuy_product_shotcut_img);
        arrowImageView = (ImageView) rootView.findViewById(R.id.iv_view_groupbuy_product_shotcut_arr);
        productNameView = (TextView) rootView.findViewById(R.id.tv_view_groupbuy_product_shotcut_name);
        countView = (TextView) rootView.findViewById(R.id.tv_view_groupbuy_product_shotcut_count);
        rootView.setOnClickListener(this);
    }

    private void updateView() {
        if (product != null) {
            // asBitmap loads the big image as a still bitmap, and the placeholder fills the image
            // view while it loads.
            Glide.with(getContext()).load(product.getBigImg()).asBitmap().placeholder(R.drawable.ic_recommend_placeholder).into(productImageView);
            // String.format uses the default locale, so a count of 3 gives x3.
            countView.setText(String.format("x%d", count));
            productNameView.setText(product.getProductName());
        }
    }

    public void setProduct(GroupBuyProduct product, int count) {
        this.product = product;
        this.count = count;
        updateView();
    }

    public void setProductClickable(boolean isClickable){
        // A non-clickable view does not turn taps into onClick calls, and GONE also removes the
        // arrow's space from the row.
        rootView.setClickable(isClickable);
        arrowImageView.setVisibility(isClickable ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (product != null) {
            Intent intent = new Intent(getContext(), PreferentialDetailActivity.class);
            // The relation id and the entity id travel under these exact key strings, case
            // included.
            intent.putExtra("INTENT_EXTRA_KEY_RELATIONid", product.getRelationId());
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", product.getEntityId());
            getContext().startActivity(intent);
        }
    }
}
