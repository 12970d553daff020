/*
 * Lets the user choose quantities of score coupons for a trade and returns them. onCreate binds
 * the views with ButterKnife, reads the earlier selection, the trade and the other deductions from
 * the intent, and derives the payable base. It then sets up the list and shows the totals.
 * getLooper sums each coupon's deduction times its selected count, and the finish button returns
 * the whole coupon list, counts included, as RESULT_OK.
 */
package com.telderex.mall.activitys.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.Select_Score_Coupon_ListAdapter;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class SelectScoreCouponActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {


    /**
     * These intent keys are shared with the caller; the selected-coupon key doubles as the result
     * key.
     */
    public static final String EXTRA_CURRENT_TRADEINFO = "INTENT_KEY_CURRENT_TRADEINFO";
    public static final String EXTRA_SELECTED_DISCOUNT_COUPON = "INTENT_KEY_SELECTED_DISCOUNT_COUPON";
    public static final String EXTRA_SELECTED_DISCOUNT_SCORECOUPONAMOUNT = "INTENT_KEY_SELECTED_DISCOUNT_SCORECOUPONAMOUNT";
    public static final String EXTRA_SELECTED_DISCOUNT_COUPONDEDUCTAMOUNT = "INTENT_KEY_SELECTED_DISCOUNT_COUPONDEDUCTAMOUNT";


    private Select_Score_Coupon_ListAdapter adapter;

    LiuLianTradeInfo tradeInfo;
    ArrayList<LiuLianCoupon> selectedCoupons;
    double totalAmount;
    private double scoreCouponAmount = 0;//所选的积分券共抵扣的金额
    private double couponDeductAmount = 0; //代金券
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind and stay null
     * until then.
     */
    @Bind(R.id.tv_select_score_coupon_complement)
    TextView mTvSelectScoreCouponComplement;
    @Bind(R.id.tv_select_score_coupon_select_count)
    TextView mTvSelectScoreCouponSelectCount;
    @Bind(R.id.tv_select_score_coupon_sub_amount)
    TextView mTvSelectScoreCouponSubAmount;
    @Bind(R.id.tv_select_score_coupon_real_amount)
    TextView mTvSelectScoreCouponRealAmount;
    @Bind(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @Bind(R.id.listview_select_score_coupon_list)
    ListView mListviewSelectScoreCouponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_score_coupon);
        // Must follow setContentView, because the binder looks the required views up in the
        // inflated layout.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            selectedCoupons = (ArrayList<LiuLianCoupon>) getIntent().getSerializableExtra(EXTRA_SELECTED_DISCOUNT_COUPON);
            tradeInfo = (LiuLianTradeInfo) getIntent().getSerializableExtra(EXTRA_CURRENT_TRADEINFO);
            scoreCouponAmount = getIntent().getDoubleExtra(EXTRA_SELECTED_DISCOUNT_SCORECOUPONAMOUNT, 0);//所选的积分券共抵扣的金额
            couponDeductAmount = getIntent().getDoubleExtra(EXTRA_SELECTED_DISCOUNT_COUPONDEDUCTAMOUNT, 0); //代金券
        }

        if (tradeInfo != null) {
            // Base payable amount before the score coupons counted below; for example, a trade of
            // 100 minus 8 and 12 gives 80.
            totalAmount = tradeInfo.getAmount() - scoreCouponAmount - couponDeductAmount;
        }
        if (tradeInfo != null) {
            // An empty or missing selection falls back to the trade's own score-coupon list.
            if (selectedCoupons == null
                    || selectedCoupons.size() <= 0) {
                selectedCoupons = tradeInfo.getScore_exchanges();
            }
        }

        // The list must be non-null, since getLooper iterates it without a check.
        if (selectedCoupons == null) {
            selectedCoupons = new ArrayList<LiuLianCoupon>();
        }
        stopLocation();
        getLooper();
    }

    private void stopLocation() {
        // The adapter is given selectedCoupons, the same list that getLooper totals and onClick
        // returns.
        adapter = new Select_Score_Coupon_ListAdapter(this);
        adapter.setCoupons(selectedCoupons);
        mListviewSelectScoreCouponList.setAdapter(adapter);
        mListviewSelectScoreCouponList.setOnItemClickListener(this);
        adapter.setSelectCallback(new ScoreCouponValidator(this));
    }

    /**
     * Counts and discounts are recomputed from scratch on each call, so it can be re-run after
     * counts change.
     */
    final void getLooper() {
        double totalSubAmount = 0;
        int selectCount = 0;
        for (int i = 0; i < selectedCoupons.size(); i++) {
            LiuLianCoupon coupon = selectedCoupons.get(i);
            // Each coupon contributes its deduction times its selected count: deductions of 5
            // taken twice and 10 taken once give 20 off and a count of 3.
            totalSubAmount += coupon.getDeduct() * coupon.getSelectedCount();
            selectCount += coupon.getSelectedCount();
        }
        // The count is wrapped in a font tag so that Html.fromHtml colours just the number.
        String selectCountStr = String.format("已选<font color=\"#0f0f17\">%d</font>张", selectCount);
        Spanned spanned = Html.fromHtml(selectCountStr);
        mTvSelectScoreCouponSelectCount.setText(spanned);
        String subAmountStr = String.format("-¥%.2f", totalSubAmount);
        mTvSelectScoreCouponSubAmount.setText(subAmountStr);

        if (tradeInfo != null) {
            // With a base of 80 and 20 off this shows ¥60.00; without trade info the label is not
            // set.
            String realAmountStr = String.format("¥%.2f", totalAmount - totalSubAmount);
            mTvSelectScoreCouponRealAmount.setText(realAmountStr);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_score_coupon_complement) {
            Intent intent = new Intent();
            // Returns the whole list with each coupon's selected count, not just the coupons that
            // were picked.
            intent.putExtra(EXTRA_SELECTED_DISCOUNT_COUPON, selectedCoupons);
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
        return "选择积分券";
    }

}
