/*
 * Shows an order's delivery or self-pickup address. The constructor inflates
 * view_common_orderinfo_address into this view, binds the six fields with ButterKnife, and then
 * hides the view by passing null to setAddress. setAddress then hides everything, shows only the
 * self-pickup row, or shows the name, mobile and address rows. Fields must be bound before a
 * non-null address is passed.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.Address;
import com.telderex.mallapp.R;

public class OrderInfoAddressLayout extends LinearLayout {

    private View rootView;

    @Bind(R.id.tv_common_tradeinfo_address_uname)
    TextView mTvCommonTradeinfoAddressUname;
    @Bind(R.id.tv_common_tradeinfo_address_address)
    TextView mTvCommonTradeinfoAddressAddress;
    @Bind(R.id.tv_common_tradeinfo_address_selfpick_address)
    TextView mTvCommonTradeinfoAddressSelfpickAddress;
    @Bind(R.id.ll_common_tradeinfo_address_selfpick_address)
    LinearLayout mLlCommonTradeinfoAddressSelfpickAddress;
    @Bind(R.id.ll_common_tradeinfo_address_uname)
    LinearLayout mLlCommonTradeinfoAddressUname;
    @Bind(R.id.ll_common_tradeinfo_address_address)
    RelativeLayout mLlCommonTradeinfoAddressAddress;

    public OrderInfoAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

        // Starts hidden until real data arrives.
        setAddress(null, false);
    }

    public OrderInfoAddressLayout(Context context) {
        this(context, null);
    }

    private void initView() {
        // With attachToRoot true, inflate returns this layout itself, so rootView is this view.
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_common_orderinfo_address, this, true);

        // Binding rootView therefore fills this object's fields through its $$ViewBinder.
        ButterKnife.bind(rootView);
    }

    /**
     * update the view by address detail.
     * @param address detail, the view is hidden when null
     * @param isSelfPickup whether only the self-pickup address is shown
     */
    public void setAddress(Address address, boolean isSelfPickup) {
        if (address == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // Self-pickup hides both delivery rows and shows only the pickup address text.
            if (isSelfPickup) {
                mLlCommonTradeinfoAddressAddress.setVisibility(GONE);
                mLlCommonTradeinfoAddressUname.setVisibility(GONE);
                mLlCommonTradeinfoAddressSelfpickAddress.setVisibility(View.VISIBLE);
                mTvCommonTradeinfoAddressSelfpickAddress.setText(address.getAddress());
            } else {
                mLlCommonTradeinfoAddressSelfpickAddress.setVisibility(GONE);
                mLlCommonTradeinfoAddressAddress.setVisibility(VISIBLE);
                mLlCommonTradeinfoAddressUname.setVisibility(View.VISIBLE);
                // Name and mobile share one line separated by three spaces; for example, "A" and
                // "123" give "A   123".
                mTvCommonTradeinfoAddressUname.setText(
                        String.format("%s   %s",
                                address.getUserName(),
                                address.getMobile()));
                mTvCommonTradeinfoAddressAddress.setText(address.getAddress());

            }
        }
    }
}
