/*
 * Watches the score-deduction input of an OrderInfoDeductLayout. On every text change it parses
 * the entered score, clamps it to what the trade allows, rebinds the layout and forwards the
 * change to an optional outer watcher.
 */
package com.telderex.mall.widget;

import android.text.Editable;
import android.text.TextWatcher;

class DeductTextWatcher implements TextWatcher {
    final OrderInfoDeductLayout owner;
    DeductTextWatcher(OrderInfoDeductLayout owner) {
        this.owner=owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty or non-numeric text, including a lone minus sign or a number too large for int,
        // sets the score to 0.
        try {
            owner.selectedScore=Integer.valueOf(charSequence.toString());
        }catch (Exception ex){
            owner.selectedScore=0;
        }
        if (owner.tradeInfo!=null){
            // The cap is the amount left after both coupon deductions, times the rate, rounded.
            // For example, amount 100, coupons 10 and 5, and rate 10 give 850; the entry is then
            // held to the smaller of 850 and need_score.
            int max= (int) Math.round((owner.tradeInfo.getAmount()-owner.couponAmount-owner.scoreCouponAmount)*owner.tradeInfo.getRate());
            if (owner.selectedScore>Math.min(max, owner.tradeInfo.getNeed_score()))
                owner.selectedScore=Math.min(max,owner.tradeInfo.getNeed_score());
        }
        // Runs on every change, including when tradeInfo is null, and then forwards the change to
        // the outer watcher.
        owner.bindTradeInfo(owner.tradeInfo);
        if (owner.outScoreWatcher!=null){
            owner.outScoreWatcher.onTextChanged(charSequence,i,i1,i2);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
