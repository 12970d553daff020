/*
 * Shows a trade info's shop name, order id, order time and payment type in a layout inflated into
 * this view. initViews looks up the child views by id once, and setTradeInfo fills them, or hides
 * the whole view when given null. The constructor passes null to setTradeInfo, so the view starts
 * hidden.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;
import com.yang.util.DateUtil;

/**
 * view for order info center detail.
 */
public class OrderInfoCenterDetailLayout extends LinearLayout {

    private View rootView;

    private TextView shopNameView;
    private TextView orderIdView;
    private RelativeLayout orderTimeLayout;
    private TextView orderTimeView;
    private RelativeLayout payTypeLayout;
    private TextView payTypeView;

    public OrderInfoCenterDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        setTradeInfo(null);
    }

    public OrderInfoCenterDetailLayout(Context context) {
        this(context, null);
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_common_orderinfo_centerdetail, this, true);

        // The lookups run after inflate so that findViewById can reach the inflated children.
        shopNameView = (TextView) findViewById(R.id.tv_common_tradeinfo_centerdetail_entityName);
        orderIdView = (TextView) findViewById(R.id.tv_common_tradeinfo_centerdetail_orderid);
        orderTimeLayout = (RelativeLayout) findViewById(R.id.rl_common_tradeinfo_centerdetail_time);
        orderTimeView = (TextView) findViewById(R.id.tv_common_tradeinfo_centerdetail_ordertime);
        payTypeLayout = (RelativeLayout) findViewById(R.id.rl_common_tradeinfo_centerdetail_paytype);
        payTypeView = (TextView) findViewById(R.id.tv_common_tradeinfo_centerdetail_paytype);
    }


    /**
     * update the view by tradeinfo.
     *
     * @param tradeInfo the trade info, the view is hidden when null
     */
    public void setTradeInfo(LiuLianTradeInfo tradeInfo) {
        if (tradeInfo == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            shopNameView.setText(tradeInfo.getShop_name());
            // Concatenating with "" turns the id into text whatever its type.
            orderIdView.setText(tradeInfo.getOrder_id() + "");

            // Only a positive place date is formatted, as year.month.day hour:minute; otherwise
            // the time text keeps its previous value, including text left over from an earlier
            // trade info.
            if (tradeInfo.getPlace_date() > 0L) {
                String date = DateUtil.format(tradeInfo.getPlace_date(), "yyyy.MM.dd HH:mm");
                orderTimeView.setText(date);
            }

            payTypeView.setText(tradeInfo.getTrade_type());
        }
    }
}
