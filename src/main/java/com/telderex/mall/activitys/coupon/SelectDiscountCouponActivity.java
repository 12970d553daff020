/*
 * Lets the user pick voucher coupons for a trade and returns the picks. onCreate reads the current
 * selection, the trade and the amounts already taken off by points from the intent, and derives
 * the payable base. It then binds the views, fills the adapter and shows the totals. The list
 * holds the trade's exchangeable coupons plus any selected ones not already in it.
 * getScrollListener recomputes the discount from the adapter's selection, and the finish button
 * sends that selection back as RESULT_OK.
 */
package com.telderex.mall.activitys.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CouponSelectAdapter;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class SelectDiscountCouponActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private TextView complementView; // 完成
    private ListView listView;
    CouponSelectAdapter adapter;

    /**
     * These intent keys are shared with the caller; the selected-coupon key is used both for the
     * incoming selection and for the result.
     */
    public static final String EXTRA_DISCOUNT_COUPON_LIST = "INTENT_KEY_DISCOUNT_COUPON_LIST";
    public static final String EXTRA_CURRENT_TRADEINFO = "INTENT_KEY_CURRENT_TRADEINFO";
    public static final String EXTRA_SELECTED_DISCOUNT_COUPON = "INTENT_KEY_SELECTED_DISCOUNT_COUPON";
    public static final String EXTRA_SELECTED_DISCOUNT_SCORECOUPONAMOUNT = "INTENT_KEY_SELECTED_DISCOUNT_SCORECOUPONAMOUNT";
    public static final String EXTRA_SELECTED_DISCOUNT_SCOREDEDUCTAMOUNT = "INTENT_KEY_SELECTED_DISCOUNT_SCOREDEDUCTAMOUNT";
    private TextView subAmountView;
    private TextView realAmountView;

    private ArrayList<LiuLianCoupon> selectedCoupons;
    private ArrayList<LiuLianCoupon> exchangeCoupons;
    private LiuLianTradeInfo tradeInfo;
    double totalAmount;
    private double scoreDeductAmount = 0;
    private double scoreCouponAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_discount_coupon);
        if (getIntent() != null) {
            selectedCoupons = (ArrayList<LiuLianCoupon>) getIntent().getSerializableExtra(EXTRA_SELECTED_DISCOUNT_COUPON);
            tradeInfo = (LiuLianTradeInfo) getIntent().getSerializableExtra(EXTRA_CURRENT_TRADEINFO);
            scoreDeductAmount = getIntent().getDoubleExtra(EXTRA_SELECTED_DISCOUNT_SCOREDEDUCTAMOUNT, 0);
            scoreCouponAmount = getIntent().getDoubleExtra(EXTRA_SELECTED_DISCOUNT_SCORECOUPONAMOUNT, 0);
        }

        if (tradeInfo != null) {
            // Base payable amount before vouchers: a trade of 100 with 10 deducted by points and 5
            // by score coupons gives 85.
            totalAmount = tradeInfo.getAmount() - scoreDeductAmount - scoreCouponAmount;
        }
        if (tradeInfo != null) {
            exchangeCoupons = tradeInfo.getExchanges();
        }
        // Guarantees a non-null list for the merge and the adapter, even when there is no trade
        // info.
        if (exchangeCoupons == null) {
            exchangeCoupons = new ArrayList<LiuLianCoupon>();
        }
        stopLocation();
        getLooper();
        getScrollListener();
    }

    private void stopLocation() {
        complementView = (TextView) findViewById(R.id.tv_select_discount_coupon_complement);
        subAmountView = (TextView) findViewById(R.id.tv_select_discount_coupon_sub_amount);
        realAmountView = (TextView) findViewById(R.id.tv_select_discount_coupon_real_amount);
        listView = (ListView) findViewById(R.id.listview_select_discount_coupon_list);
    }

    private void getLooper() {
        adapter = new CouponSelectAdapter(this);
        if (selectedCoupons != null && selectedCoupons.size() > 0) {
            for (int i = 0; i < selectedCoupons.size(); i++) {
                // contains relies on LiuLianCoupon.equals, so a selected coupon equal to one
                // already listed is not added twice.
                boolean contain = exchangeCoupons != null && exchangeCoupons.contains(selectedCoupons.get(i));
                if (!contain) {
                    // Selected coupons missing from the trade's list are appended so they still
                    // appear in the list.
                    exchangeCoupons.add(selectedCoupons.get(i));
                }
            }
        }
        adapter.setSelectedCoupons(selectedCoupons);
        adapter.setCoupons(exchangeCoupons);
        listView.setAdapter(adapter);
        adapter.setListener(new DiscountCouponValidator(this));
    }

    /**
     * Reads the selection from the adapter each time, so calling it again after the selection
     * changes refreshes both totals.
     */
    final void getScrollListener() {
        double totalSubAmount = 0;
        ArrayList<LiuLianCoupon> coupons = adapter.getSelectedCoupons();
        if (coupons != null
                && coupons.size() > 0) {
            for (int i = 0; i < coupons.size(); i++) {
                totalSubAmount += coupons.get(i).getDeduct();
            }
        }
        String subAmountStr = String.format("-¥%.2f", totalSubAmount);
        subAmountView.setText(subAmountStr);

        if (tradeInfo != null) {
            // Payable after vouchers: with a base of 85 and selected deductions of 20, this shows
            // ¥65.00.
            String realAmountStr = String.format("¥%.2f", totalAmount - totalSubAmount);
            realAmountView.setText(realAmountStr);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_discount_coupon_complement) {
            Intent intent = new Intent();
            // The result carries only the adapter's current selection; the amount extras are not
            // sent back.
            intent.putExtra(EXTRA_SELECTED_DISCOUNT_COUPON, adapter.getSelectedCoupons());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LiuLianCoupon coupon = (LiuLianCoupon) parent.getItemAtPosition(position);
        if (coupon != null) {
            // Opens the coupon detail by exchange id with entity type 0.
            Intent intent1 = new Intent(getApplicationContext(), CouponDetailActivity.class);
            intent1.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0);

            intent1.putExtra("COUPON_DETAIL_ID", coupon.getExchangeId());
            startActivity(intent1);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "选择代金券";
    }

}
