/*
 * Shows the price breakdown of an order: the total, the deductions from score-exchange coupons,
 * discount coupons and typed-in score, the amount left to pay, and a refund line. Every setter
 * that changes a selection, the edit mode or the refund flag calls bindTradeInfo again, which
 * rebuilds the whole view from tradeInfo and the current selections. In edit mode the deductions
 * are worked out on the device from the selected coupons and the score. Otherwise the server's
 * stored totals are shown as they come. The three deduction amounts are reset and then summed
 * again on each bind, and callers can read them through the getters.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;

import java.util.ArrayList;

/**
 * Binding null hides the whole layout, and the constructor does this, so nothing shows until real
 * trade info is bound.
 */
public class OrderInfoDeductLayout extends LinearLayout {

    private View rootView;

    private LinearLayout scoreCouponLayout;

    private TextView scoreCountText;
    private TextView scoreDeductText;

    private LinearLayout couponLayout;
    private TextView couponCountText;
    private TextView couponDeductText;

    private RelativeLayout scoreEditLayout;
    private LinearLayout scoreLeftLayout;
    private TextView scoreLimitText;
    private EditText scoreAmountEdit;
    private TextView scoreDeductHintText;

    private TextView totalAmountText;

    private LinearLayout moneyDeductLayout;
    private TextView moneyDeductText;

    private LinearLayout scoreDeductLayout;
    private TextView scoreDeductValueText;

    private TextView actualAmountText;
    private RelativeLayout refundLayout;
    private TextView refundTitleText;

    private TextWatcher amountWatcher;
    /**
     * External watcher kept through setmOutScoreWatcher; it is only stored here and is not
     * attached to scoreAmountEdit by this class.
     */
    TextWatcher outScoreWatcher;

    //当前选中的积分
    int selectedScore=0;

    //当前选中的积分兑换券列表
    private ArrayList<LiuLianCoupon> selectedScoreCoupons;

    //当前选中的折扣券
    private ArrayList<LiuLianCoupon> selectedDiscountCoupons;

    //积分兑换券使用的积分总数
    private int selectedScoreCouponScore=0;

    //是否编辑模式
    private boolean editMode=false;

    private boolean isRefund;

    LiuLianTradeInfo tradeInfo;

    //积分兑换券抵扣金额
    double scoreCouponAmount =0;

    //折扣券抵扣金额
    double couponAmount =0;

    //积分金额
    double scoreAmount =0;


    public OrderInfoDeductLayout(Context context) {
        this(context,null);

    }
            public OrderInfoDeductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindTradeInfo(null);
    }

    /**
     * Stores the watcher only; it does not rebind.
     */
    public void setmOutScoreWatcher(TextWatcher outScoreWatcher) {
        this.outScoreWatcher = outScoreWatcher;
    }

    public double getSub_amount_score() {
        return scoreAmount;
    }

    public double getSub_amount_coupon() {
        return couponAmount;
    }

    public void setSub_amount_coupon(double sub_amount_coupon) {
        this.couponAmount = sub_amount_coupon;
    }

    /**
     * Overwritten by the next bindTradeInfo, which resets it and works it out again from
     * selectedScore in edit mode.
     */
    public void setSub_amount_score(double sub_amount_score) {
        this.scoreAmount = sub_amount_score;
    }

    public double getSub_amount_score_coupon() {
        return scoreCouponAmount;
    }

    public void setSub_amount_score_coupon(double sub_amount_score_coupon) {
        this.scoreCouponAmount = sub_amount_score_coupon;
    }

    public int getmCurrentSelectedScore() {
        return selectedScore;
    }

    /**
     * Unlike the coupon setters this does not rebind, so the edit box and totals keep the old
     * value until something calls bindTradeInfo.
     */
    public void setmCurrentSelectedScore(int mCurrentSelectedScore) {
        this.selectedScore = mCurrentSelectedScore;
    }

    public ArrayList<LiuLianCoupon> getmCurrentSelectedDiscountCoupon() {
        return selectedDiscountCoupons;
    }

    /**
     * Rebinds at once, so couponAmount and the totals are summed again from the new list.
     */
    public void setmCurrentSelectedDiscountCoupon(ArrayList<LiuLianCoupon> mCurrentSelectedCoupon) {
        this.selectedDiscountCoupons = mCurrentSelectedCoupon;
        bindTradeInfo(tradeInfo);
    }

    public ArrayList<LiuLianCoupon> getmCurrentSelectedScoreCoupon() {
        return selectedScoreCoupons;
    }

    /**
     * Rebinds at once, so scoreCouponAmount, selectedScoreCouponScore and the remaining-score text
     * are worked out again.
     */
    public void setmCurrentSelectedScoreCoupon(ArrayList<LiuLianCoupon> mCurrentSelectedScoreCoupon) {
        this.selectedScoreCoupons = mCurrentSelectedScoreCoupon;
        bindTradeInfo(tradeInfo);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Switches between computing deductions from the selections (true) and showing the server's
     * stored totals (false).
     */
    public void setmIsEditMode(boolean mIsEditMode) {
        this.editMode = mIsEditMode;
        bindTradeInfo(tradeInfo);
    }

    private void initViews(){
        // Inflates with this layout as the parent and attaches the result to it, so every view
        // found below is a child of this layout.
        rootView =inflate(getContext(), R.layout.view_common_orderinfo_deductfragment,this);

        scoreCouponLayout=(LinearLayout) rootView.findViewById(R.id.ll_orderinfo_deductfragment_edit_score_coupon);
        scoreCountText=(TextView)rootView.findViewById(R.id.tv_orderinfo_deductfragment_edit_score_count);
        scoreDeductText=(TextView) rootView.findViewById(R.id.tv_orderinfo_deductfragment_edit_score_totaldeduct) ;

        couponLayout=(LinearLayout)rootView.findViewById(R.id.ll_orderinfo_deductfragment_edit_coupon);
        couponCountText=(TextView) rootView.findViewById(R.id.tv_orderinfo_deductfragment_edit_count);
        couponDeductText=(TextView) rootView.findViewById(R.id.tv_orderinfo_deductfragment_edit_totaldeduct);

        scoreEditLayout=(RelativeLayout)rootView.findViewById(R.id.rl_orderinfo_deductfragment_edit_score);
        scoreLeftLayout=(LinearLayout)rootView.findViewById(R.id.ll_orderinfo_deductfragment_score_left);
        scoreLimitText=(TextView)rootView.findViewById(R.id.tv_orderinfo_deductfragment_edit_score_limit);
        scoreAmountEdit=(EditText)rootView.findViewById(R.id.tv_orderinfo_deductfragment_edit_score_amount);
        scoreDeductHintText=(TextView)rootView.findViewById(R.id.tv_orderinfo_deductfragment_edit_score_deduct);
        totalAmountText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_deductfragment_total_amount);

        moneyDeductLayout=(LinearLayout) rootView.findViewById(R.id.ll_orderinfo_deductfragment_money_deduct);
        moneyDeductText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_deductfragment_money_deduct);

        scoreDeductLayout=(LinearLayout)rootView.findViewById(R.id.ll_orderinfo_deductfragment_score_deduct);
        scoreDeductValueText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_deductfragment_score_deduct);

        actualAmountText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_deductfragment_actual_amount);

        refundLayout=(RelativeLayout)rootView.findViewById(R.id.rl_common_tradeinfo_deductfragment_refund);
        refundTitleText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_deductfragment_refund_title);
        refundText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_deductfragment_refund);

        // The same watcher instance is kept in a field so bindTradeInfo can detach and re-attach
        // it around its own setText call.
        amountWatcher=new DeductTextWatcher(this);
        scoreAmountEdit.addTextChangedListener(amountWatcher);
    }

    /**
     * The refund flag only changes the refund row, but the whole view is rebuilt to apply it.
     */
    public void setIsRefund(boolean isRefund) {
        this.isRefund = isRefund;
        bindTradeInfo(tradeInfo);
    }

    private TextView refundText;

    /**
     * Rebuilds every row from info plus the current selections; call it again after anything
     * changes.
     */
    public void bindTradeInfo(LiuLianTradeInfo info){
        tradeInfo = info;
        if(info==null){
            setVisibility(View.GONE);
        }else{
            Spanned itemS;
            setVisibility(View.VISIBLE);
            // The sums are reset first so that repeated binds don't add the same coupons twice.
            scoreAmount =0;
            couponAmount =0;
            scoreCouponAmount =0;
            selectedScoreCouponScore=0;

            //积分抵扣说明
            scoreCountText.setVisibility(View.GONE);
            if(editMode){
                scoreEditLayout.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.VISIBLE);
                scoreCouponLayout.setVisibility(View.VISIBLE);

                //积分抵扣总数说明
                if((tradeInfo.getScore_exchanges()!=null&&tradeInfo.getScore_exchanges().size()>0)||(selectedScoreCoupons!=null&&selectedScoreCoupons.size()>0)){
                    scoreCouponLayout.setVisibility(View.VISIBLE);
                    int voucher_score = tradeInfo.getVoucher_score();
                    if(selectedScoreCoupons!=null&&selectedScoreCoupons.size()>0){
                        //计算出用户当前选中抵扣的总金额和积分
                        int num=0;
                        // Each coupon counts selectedCount times. For example, two selected
                        // coupons worth 2.5 and 100 points each, with voucher_score 1000, give
                        // scoreCouponAmount 5.00, selectedScoreCouponScore 200, and 800 points
                        // remaining.
                        for(int i=0;i<selectedScoreCoupons.size();i++) {
                            LiuLianCoupon coupon = selectedScoreCoupons.get(i);
                            scoreCouponAmount += coupon.getDeduct() * coupon.getSelectedCount();
                            num += coupon.getSelectedCount();
                            voucher_score -= (coupon.getSelectedCount() * coupon.getScore());
                            selectedScoreCouponScore += (coupon.getSelectedCount() * coupon.getScore());
                        }
                        itemS = Html.fromHtml(String.format("可抵<font color=\"#e81f55\">￥%.2f</font>",scoreCouponAmount));
                        scoreDeductText.setText(itemS);
                    }else{
                        scoreDeductText.setText("未使用");
                    }
                    scoreCountText.setText(String.format("还可抵扣%d积分",voucher_score));
                }else{
                    scoreCouponLayout.setVisibility(View.GONE);
                }



                //抵扣券
                if((tradeInfo.getExchanges()!=null&&tradeInfo.getExchanges().size()>0) || (selectedDiscountCoupons!=null&&selectedDiscountCoupons.size()>0)){
                    couponLayout.setVisibility(View.VISIBLE);
                    // The count of available coupons comes from the order's exchange list, not the
                    // selected list, and is 0 when that list is null.
                    couponCountText.setText(String.format("%d张可用",tradeInfo.getExchanges()==null?0:tradeInfo.getExchanges().size()));

                    //选中了代金券的总金额
                    if(selectedDiscountCoupons!=null&&selectedDiscountCoupons.size()>0){
                        for(int i=0;i<selectedDiscountCoupons.size();i++) {
                            LiuLianCoupon coupon = selectedDiscountCoupons.get(i);
                            // Each discount coupon adds its deduct once; no selected count applies
                            // here, unlike score-exchange coupons.
                            couponAmount += coupon.getDeduct();
                        }
                        itemS = Html.fromHtml(String.format("<font color=\"#e81f55\">%d</font>张可抵<font color=\"#e81f55\">￥%.2f</font>",selectedDiscountCoupons.size(),couponAmount));
                        couponDeductText.setText(itemS);
                    }else{
                        couponDeductText.setText("未使用");
                    }
                }else{
                    couponLayout.setVisibility(View.GONE);
                }


                //积分
                if(tradeInfo.getNeed_score()<=0){
                    scoreEditLayout.setVisibility(View.GONE);
                }else{
                    scoreEditLayout.setVisibility(View.VISIBLE);
                    if(selectedScore<0){
                        selectedScore=0;
                    }
                    // The watcher is detached while the text is set from code, so the listener is
                    // not told about this change. setSelection then puts the cursor after the last
                    // digit.
                    scoreAmountEdit.removeTextChangedListener(amountWatcher);
                    scoreAmountEdit.setText(""+ selectedScore);
                    scoreAmountEdit.setSelection(scoreAmountEdit.getText().length());
                    scoreAmountEdit.addTextChangedListener(amountWatcher);

                    // Score is turned into money by dividing by the rate: 500 points at a rate of
                    // 100 deduct 5.00.
                    scoreAmount = selectedScore/tradeInfo.getRate();
                    itemS = Html.fromHtml(String.format("可抵<font color=\"#e81f55\">￥%.2f</font>",scoreAmount));
                    scoreDeductHintText.setText(itemS);


                    //计算最多可用积分

                    int curr_score = (int)Math.round(couponAmount *tradeInfo.getRate());
                    scoreLimitText.setText(String.format("最多可用%d积分",tradeInfo.getNeed_score()-curr_score-selectedScoreCouponScore));
                }

                scoreDeductLayout.setVisibility(View.GONE);
                moneyDeductLayout.setVisibility(View.VISIBLE);
                totalAmountText.setText(info.getAmount()+"");
                moneyDeductText.setText(String.format("￥%.2f",scoreAmount+couponAmount+ scoreCouponAmount));
                // Amount minus all three deductions, shown as 0.00 when it would go negative: 20
                // minus 5+3+2 gives 10.00, and 20 minus 25 gives 0.00.
                double actuAmount = info.getAmount()- scoreAmount -couponAmount- scoreCouponAmount;
                actualAmountText.setText(String.format("%.2f",(actuAmount<=0?0:actuAmount)));
            }else{
                scoreEditLayout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.GONE);
                scoreCouponLayout.setVisibility(View.GONE);

                // Outside edit mode the server's preformatted total, deduction and final amount
                // are shown, and each deduction row shows only when its value is positive.
                totalAmountText.setText(info.getTotalAmount());
                if(tradeInfo.getDeductAmount()>0){
                    moneyDeductLayout.setVisibility(View.VISIBLE);
                    moneyDeductText.setText("￥" +tradeInfo.getDeductAmount());
                }else{
                    moneyDeductLayout.setVisibility(View.GONE);
                }
                if(tradeInfo.getDeductScore()>0){
                    scoreDeductLayout.setVisibility(View.VISIBLE);
                    scoreDeductValueText.setText( tradeInfo.getDeductScore() +"积分");
                }else{
                    scoreDeductLayout.setVisibility(View.GONE);
                }
                actualAmountText.setText(info.getFinalAmount());
            }



            //退款金额
            if(isRefund){
                refundLayout.setVisibility(View.VISIBLE);
                refundText.setText(String.format("¥%.2f",info.getPreRefundAmount()));
                refundTitleText.setText("退款金额");
            }else{
                refundTitleText.setText("已退金额");
                if(info.getRefundAmount()>0){
                    refundLayout.setVisibility(View.VISIBLE);
                    refundText.setText(String.format("¥%.2f",info.getRefundAmount()));
                }else{
                    refundLayout.setVisibility(View.GONE);
                }
            }
        }

    }
}
