/*
 * Copies eighteen views from an inflated PaySuccessActivity layout into that activity's fields,
 * and clears them again later. bind runs a lookup-then-cast pair for each field. findRequiredView
 * fetches the view by resource id from the source and fails with an error naming the field if it
 * is absent. castView then converts the view to the field's declared type. unbind sets the same
 * eighteen fields back to null. bind must run after the layout has been set on the source, as
 * PaySuccessActivity's onCreate does by calling ButterKnife.bind after setContentView.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * The binder writes the target's fields by direct assignment from another class, which is why the
 * view fields in PaySuccessActivity cannot be private.
 */
public class PaySuccessActivity$$ViewBinder<T extends com.telderex.mall.activitys.crowdfunding.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds each lookup result only until it is cast; it carries nothing from one pair to the
    // next.
    View view;
    // The third argument only describes the field for the error message, so it must name the field
    // the pair assigns, or a failure will point at the wrong view.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_top_price, "field 'mTvCrowdfundingPaysuccessTopPrice'");
    target.mTvCrowdfundingPaysuccessTopPrice = finder.castView(view, R.id.tv_crowdfunding_paysuccess_top_price, "field 'mTvCrowdfundingPaysuccessTopPrice'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_top_buycount, "field 'mTvCrowdfundingPaysuccessTopBuycount'");
    target.mTvCrowdfundingPaysuccessTopBuycount = finder.castView(view, R.id.tv_crowdfunding_paysuccess_top_buycount, "field 'mTvCrowdfundingPaysuccessTopBuycount'");
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_paysuccess_product_img, "field 'mIvCrowdfundingPaysuccessProductImg'");
    target.mIvCrowdfundingPaysuccessProductImg = finder.castView(view, R.id.iv_crowdfunding_paysuccess_product_img, "field 'mIvCrowdfundingPaysuccessProductImg'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_product_name, "field 'mTvCrowdfundingPaysuccessProductName'");
    target.mTvCrowdfundingPaysuccessProductName = finder.castView(view, R.id.tv_crowdfunding_paysuccess_product_name, "field 'mTvCrowdfundingPaysuccessProductName'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_product_periodid, "field 'mTvCrowdfundingPaysuccessProductPeriodid'");
    target.mTvCrowdfundingPaysuccessProductPeriodid = finder.castView(view, R.id.tv_crowdfunding_paysuccess_product_periodid, "field 'mTvCrowdfundingPaysuccessProductPeriodid'");
    // The product row is stored as a plain container reference like the text views; its type comes
    // from the field declaration through castView.
    view = finder.findRequiredView(source, R.id.rl_crowdfunding_paysuccess_product, "field 'mRlCrowdfundingPaysuccessProduct'");
    target.mRlCrowdfundingPaysuccessProduct = finder.castView(view, R.id.rl_crowdfunding_paysuccess_product, "field 'mRlCrowdfundingPaysuccessProduct'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_buycount, "field 'mTvCrowdfundingPaysuccessBuycount'");
    target.mTvCrowdfundingPaysuccessBuycount = finder.castView(view, R.id.tv_crowdfunding_paysuccess_buycount, "field 'mTvCrowdfundingPaysuccessBuycount'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_buy_more, "field 'mTvCrowdfundingPaysuccessBuyMore'");
    target.mTvCrowdfundingPaysuccessBuyMore = finder.castView(view, R.id.tv_crowdfunding_paysuccess_buy_more, "field 'mTvCrowdfundingPaysuccessBuyMore'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_buynumber, "field 'mTvCrowdfundingPaysuccessBuynumber'");
    target.mTvCrowdfundingPaysuccessBuynumber = finder.castView(view, R.id.tv_crowdfunding_paysuccess_buynumber, "field 'mTvCrowdfundingPaysuccessBuynumber'");
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_paysuccess_buyinfo, "field 'mLlCrowdfundingPaysuccessBuyinfo'");
    target.mLlCrowdfundingPaysuccessBuyinfo = finder.castView(view, R.id.ll_crowdfunding_paysuccess_buyinfo, "field 'mLlCrowdfundingPaysuccessBuyinfo'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_share, "field 'mTvCrowdfundingPaysuccessShare'");
    target.mTvCrowdfundingPaysuccessShare = finder.castView(view, R.id.tv_crowdfunding_paysuccess_share, "field 'mTvCrowdfundingPaysuccessShare'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_continue, "field 'mTvCrowdfundingPaysuccessContinue'");
    target.mTvCrowdfundingPaysuccessContinue = finder.castView(view, R.id.tv_crowdfunding_paysuccess_continue, "field 'mTvCrowdfundingPaysuccessContinue'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_sharecount, "field 'mTvCrowdfundingPaysuccessSharecount'");
    target.mTvCrowdfundingPaysuccessSharecount = finder.castView(view, R.id.tv_crowdfunding_paysuccess_sharecount, "field 'mTvCrowdfundingPaysuccessSharecount'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_sharetips, "field 'mTvCrowdfundingPaysuccessSharetips'");
    target.mTvCrowdfundingPaysuccessSharetips = finder.castView(view, R.id.tv_crowdfunding_paysuccess_sharetips, "field 'mTvCrowdfundingPaysuccessSharetips'");
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_paysuccess_share, "field 'mLlCrowdfundingPaysuccessShare'");
    target.mLlCrowdfundingPaysuccessShare = finder.castView(view, R.id.ll_crowdfunding_paysuccess_share, "field 'mLlCrowdfundingPaysuccessShare'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_complete_info, "field 'mTvCrowdfundingPaysuccessCompleteInfo'");
    target.mTvCrowdfundingPaysuccessCompleteInfo = finder.castView(view, R.id.tv_crowdfunding_paysuccess_complete_info, "field 'mTvCrowdfundingPaysuccessCompleteInfo'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_complete_address, "field 'mTvCrowdfundingPaysuccessCompleteAddress'");
    target.mTvCrowdfundingPaysuccessCompleteAddress = finder.castView(view, R.id.tv_crowdfunding_paysuccess_complete_address, "field 'mTvCrowdfundingPaysuccessCompleteAddress'");
    // The last pair binds the result tips view, which PaySuccessActivity shows or hides depending
    // on whether the trade carries tips.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_paysuccess_resulttips, "field 'mTvCrowdfundingPaysuccessResulttips'");
    target.mTvCrowdfundingPaysuccessResulttips = finder.castView(view, R.id.tv_crowdfunding_paysuccess_resulttips, "field 'mTvCrowdfundingPaysuccessResulttips'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same order they were bound. This list must stay in step with bind so
    // that no field is left holding a view.
    target.mTvCrowdfundingPaysuccessTopPrice = null;
    target.mTvCrowdfundingPaysuccessTopBuycount = null;
    target.mIvCrowdfundingPaysuccessProductImg = null;
    target.mTvCrowdfundingPaysuccessProductName = null;
    target.mTvCrowdfundingPaysuccessProductPeriodid = null;
    target.mRlCrowdfundingPaysuccessProduct = null;
    target.mTvCrowdfundingPaysuccessBuycount = null;
    target.mTvCrowdfundingPaysuccessBuyMore = null;
    target.mTvCrowdfundingPaysuccessBuynumber = null;
    target.mLlCrowdfundingPaysuccessBuyinfo = null;
    target.mTvCrowdfundingPaysuccessShare = null;
    target.mTvCrowdfundingPaysuccessContinue = null;
    target.mTvCrowdfundingPaysuccessSharecount = null;
    target.mTvCrowdfundingPaysuccessSharetips = null;
    target.mLlCrowdfundingPaysuccessShare = null;
    target.mTvCrowdfundingPaysuccessCompleteInfo = null;
    target.mTvCrowdfundingPaysuccessCompleteAddress = null;
    target.mTvCrowdfundingPaysuccessResulttips = null;
  }
}
