/*
 * Decides whether one more points coupon may join the selection on SelectScoreCouponActivity.
 * isReadOnly adds up the selected coupons' deducts and points, each multiplied by its selected
 * count, plus one unit of the candidate. It rejects with a toast when the deducts would exceed the
 * order total or the points would exceed the trade's voucher_score. It returns true only when
 * neither limit is broken. isAllowed and isBlocked always return false, and isRequired always
 * returns true.
 */
package com.telderex.mall.activitys.coupon;

import android.widget.Toast;

import com.telderex.mall.auth2.ItemValidator;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.util.AmountUtil;
import com.yang.util.LogUtil;

class ScoreCouponValidator implements ItemValidator<LiuLianCoupon> {

    final SelectScoreCouponActivity activity;

    ScoreCouponValidator(SelectScoreCouponActivity scoreCouponActivity) {
        this.activity = scoreCouponActivity;
    }

    @Override
    public boolean isAllowed(LiuLianCoupon obj) {
        activity.getLooper();
        return false;
    }

    @Override
    public boolean isBlocked(LiuLianCoupon obj) {
        activity.getLooper();
        return false;
    }

    @Override
    public boolean isReadOnly(LiuLianCoupon coupon) {
        boolean accepted;
        int selectedScore = 0;
        boolean ret = false;
        int voucherScore;
        // With nothing selected, the amount check is skipped. voucherScore is 0 there, not the
        // candidate's score, so only the points check runs and it compares 0 with voucher_score.
        if (activity.selectedCoupons == null || activity.selectedCoupons.size() <= 0) {
            voucherScore = 0;

        } else {
            double discountedAmount = 0.0d;

            for (int i = 0; i < activity.selectedCoupons.size(); i++) {
                LiuLianCoupon selectedcoupon = (LiuLianCoupon) activity.selectedCoupons.get(i);

                discountedAmount += selectedcoupon.getDeduct() * selectedcoupon.getSelectedCount();
                selectedScore += selectedcoupon.getScore() * selectedcoupon.getSelectedCount();
            }

            // Example: total 20.00, with one selected coupon of deduct 5, 10 points and count 3,
            // gives 15 and 30 points. A candidate with deduct 6 makes 21, which is 2100 cents >
            // 2000, so it is rejected before the points check. A candidate with deduct 4 makes
            // 1900 cents and 40 points, which then go to the voucher_score check.
            discountedAmount += coupon.getDeduct();
            voucherScore = selectedScore + coupon.getScore();

            // amounts are compared in cents
            if (((int) AmountUtil.round(100.0d * discountedAmount, 0)) > ((int) AmountUtil.round(100.0d * activity.totalAmount, 0))) {
                Toast.makeText(activity.getApplicationContext(), "需付金额不能小于0，无需继续使用积分券了", 0).show();
                LogUtil.log("discounted_amount=" + discountedAmount + ">=mCurrentTradeInfo.getAmount()=" + activity.totalAmount);
                return false;
            }
        }
        // A score above voucher_score rejects with the limit in the toast, and a score equal to it
        // is still accepted.
        if (voucherScore > activity.tradeInfo.getVoucher_score()) {
            Toast.makeText(activity.getApplicationContext(), "当前订单最多只能使用" + activity.tradeInfo.getVoucher_score() + "积分", 0).show();
            accepted = ret;
        } else {
            accepted = true;
        }
        return accepted;
    }

    @Override
    public boolean isRequired(LiuLianCoupon obj) {
        return true;
    }


}
