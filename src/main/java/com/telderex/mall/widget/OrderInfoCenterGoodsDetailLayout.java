/*
 * Shows a clickable goods-detail row for a trade info and opens its items detail URL through
 * WebLauncher when tapped. setTradeInfo stores the trade info and makes the view visible only when
 * the info has no order product but does have a non-empty detail URL. onClick reads the same
 * stored trade info.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;

/**
 * view for order info center goods detail.
 */
public class OrderInfoCenterGoodsDetailLayout extends LinearLayout implements View.OnClickListener {

    private View rootView;

    LiuLianTradeInfo tradeInfo;

    public OrderInfoCenterGoodsDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

        setTradeInfo(null);
    }

    public OrderInfoCenterGoodsDetailLayout(Context context) {
        this(context, null);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_common_orderinfo_center_goods, this, true);

        // The whole layout is the click target.
        this.setOnClickListener(this);
    }

    /**
     * update the view by tradeinfo.
     *
     * @param tradeInfo the trade info, the view is hidden when null
     */
    public void setTradeInfo(LiuLianTradeInfo tradeInfo) {
        this.tradeInfo = tradeInfo;
        if (tradeInfo == null) {
            setVisibility(View.GONE);
        } else {
            // Hidden by default; shown below only for orders without a product entry.
            setVisibility(View.GONE);

            // if there is product, this layout will not be visible.
            if (this.tradeInfo != null &&
                    this.tradeInfo.getOrderProduct() == null &&
                    !StringUtils.isEmpty(this.tradeInfo.getItems_detail_url())) {
                setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the trade info stored by the last setTradeInfo call, so after a null call a tap
        // does nothing.
        if (tradeInfo != null && tradeInfo.getItems_detail_url() != null) {
            WebLauncher.openUrl(getContext(), tradeInfo.getItems_detail_url(), true,
                    new OrderParamsMap(this));
        }
    }

}
