/*
 * Decides whether one more discount coupon may join the coupons already selected on
 * SelectDiscountCouponActivity, comparing totals with activity.totalAmount. isReadOnly does all
 * the checking: it returns true when the coupon fits, and otherwise shows a toast naming the
 * broken rule and returns false. isAllowed and isBlocked always return false, and isRequired
 * always returns true.
 */
package com.telderex.mall.activitys.coupon;

import android.widget.Toast;

import com.telderex.mall.auth2.ItemValidator;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.util.AmountUtil;
import com.yang.util.LogUtil;

import java.util.ArrayList;

class DiscountCouponValidator implements ItemValidator<LiuLianCoupon> {
    final SelectDiscountCouponActivity activity;

    DiscountCouponValidator(SelectDiscountCouponActivity discountCouponSelectActivity) {
        this.activity = discountCouponSelectActivity;
    }

    @Override
    public boolean isAllowed(LiuLianCoupon obj) {
        activity.getScrollListener();
        return false;
    }

    @Override
    public boolean isBlocked(LiuLianCoupon obj) {
        activity.getScrollListener();
        return false;
    }

    @Override
    public boolean isReadOnly(LiuLianCoupon coupon) {
        // usedAmount is used only in the branch with no prior selection.
        double usedAmount = 0.0d;
        boolean ret = false;
        ArrayList<LiuLianCoupon> selectedCoupons = activity.adapter.getSelectedCoupons();
        // With a selection, two totals are built. selectedUsedAmount covers the selected coupons
        // plus the candidate, each counted by its deduct when applyType is 0 and by its limit
        // otherwise. discountedAmount sums the deducts of the selected coupons only.
        if (selectedCoupons != null && selectedCoupons.size() > 0) {
            double discountedAmount = 0.0d;
            double selectedUsedAmount = 0.0d;
            for (int i = 0; i < selectedCoupons.size(); i++) {
                LiuLianCoupon selectedcoupon = selectedCoupons.get(i);
                // A coupon with overlap 0 may be chosen once. If a selected coupon has the same
                // exchange id, it is rejected at once, before any totals are checked.
                if (coupon.getOverlap() == 0 && coupon.getExchangeId().equals(selectedcoupon.getExchangeId())) {
                    Toast.makeText(activity.getApplicationContext(), coupon.getName() + "一次只能使用一张，您已经选过了", 0).show();
                    return ret;
                }
                if (selectedcoupon.getApplyType() == 0) {
                    selectedUsedAmount += selectedcoupon.getDeduct();
                } else {
                    selectedUsedAmount += selectedcoupon.getLimit();
                }
                discountedAmount += selectedcoupon.getDeduct();
            }
            // Example: total 50.00, selected coupons are one with applyType 0 and deduct 10, and
            // one with applyType 1, limit 30 and deduct 5. A candidate with applyType 0 and deduct
            // 15 makes selectedUsedAmount 55, which is 5500 cents > 5000, so it is rejected.
            // discountedAmount is only 15, which is 1500 cents.
            if (coupon.getApplyType() == 0) {
                selectedUsedAmount += coupon.getDeduct();
            } else {
                selectedUsedAmount += coupon.getLimit();
            }
            // amounts are compared in cents
            if (((int) AmountUtil.round(100.0d * selectedUsedAmount, 0)) > ((int) AmountUtil.round(100.0d * activity.totalAmount, 0))) {
                Toast.makeText(activity.getApplicationContext(), "代金券使用数量超过限制", 0).show();
                LogUtil.log("used_amount=" + selectedUsedAmount + ">=mCurrentTradeInfo.getAmount()=" + activity.totalAmount);
                return ret;
            }
            // This check does not include the candidate's deduct. It rejects once the selected
            // coupons' deducts alone exceed the order amount in cents.
            if (((int) AmountUtil.round(100.0d * discountedAmount, 0)) > ((int) AmountUtil.round(100.0d * activity.totalAmount, 0))) {
                Toast.makeText(activity.getApplicationContext(), "需付金额已经小于0，无需继续使用优惠券了", 0).show();
                LogUtil.log("discounted_amount=" + discountedAmount + ">=mCurrentTradeInfo.getAmount()=" + activity.totalAmount);
                return ret;
            }
        } else {
            // With nothing selected, a coupon with applyType 0 leaves usedAmount at 0, so only its
            // deduct is compared with the total. Any other applyType also compares its limit.
            if (coupon.getApplyType() != 0) {
                usedAmount = 0.0d + coupon.getLimit();
            }
            if (((int) AmountUtil.round(coupon.getDeduct() * 100.0d, 2)) > ((int) AmountUtil.round(100.0d * activity.totalAmount, 0))) {
                Toast.makeText(activity.getApplicationContext(), "无法继续使用优惠券了", 0).show();
                LogUtil.log("deduct = " + ((int) AmountUtil.round(coupon.getDeduct() * 100.0d, 0)) + ",maxDeduct = " + ((int) AmountUtil.round(100.0d * activity.totalAmount, 0)));
                return ret;
            }
            if (((int) AmountUtil.round(100.0d * usedAmount, 0)) > ((int) AmountUtil.round(100.0d * activity.totalAmount, 0))) {
                Toast.makeText(activity.getApplicationContext(), "代金券使用数量超过限制", 0).show();
                LogUtil.log("used_amount=" + usedAmount + ">=mCurrentTradeInfo.getAmount()=" + activity.totalAmount);
                return ret;
            }
        }
        return true;
    }

    @Override
    public boolean isRequired(LiuLianCoupon obj) {
        return true;
    }


}
