/*
 * Fills SelectPayActivity's view fields from the inflated layout and clears them again, as the
 * ButterKnife binder for that activity. bind pairs each resource id with one field.
 * findRequiredView looks the view up in source, castView converts it to the field's declared type,
 * and the reused local variable carries each result between the two calls. unbind sets the same 31
 * fields to null. The activity's ButterKnife.bind(this) call in onCreate runs bind, so every field
 * is set before the activity's own setup code in getLooper and getScrollListener touches them.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * The type parameter lets one binder fill SelectPayActivity or any subclass, since every
 * assignment goes through target of type T and the fields are package-visible, not private.
 */
public class SelectPayActivity$$ViewBinder<T extends SelectPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), source is the activity itself. Each
   * findRequiredView throws when the id is not in the layout, and the quoted description names the
   * field in the error. A layout missing any of these ids therefore fails here at bind time, not
   * later as a null field in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; it holds only the most recent view and is not kept
    // after bind returns.
    View view;
    // castView infers its return type from the assignment target, so this view becomes the
    // TextView the activity declares for the buy button. A layout view of an incompatible type
    // fails on this cast rather than in later code.
    view = finder.findRequiredView(source, R.id.btn_crowdfunding_selectpay_buy, "field 'mBtnCrowdfundingSelectpayBuy'");
    target.mBtnCrowdfundingSelectpayBuy = finder.castView(view, R.id.btn_crowdfunding_selectpay_buy, "field 'mBtnCrowdfundingSelectpayBuy'");
    // Bottom price text, which the activity rewrites on every getScrollListener run from the
    // chosen pay type.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_selectpay_price, "field 'mTvCrowdfundingSelectpayPrice'");
    target.mTvCrowdfundingSelectpayPrice = finder.castView(view, R.id.tv_crowdfunding_selectpay_price, "field 'mTvCrowdfundingSelectpayPrice'");
    view = finder.findRequiredView(source, R.id.rl_crowdfunding_selectpay_bottom, "field 'mRlCrowdfundingSelectpayBottom'");
    target.mRlCrowdfundingSelectpayBottom = finder.castView(view, R.id.rl_crowdfunding_selectpay_bottom, "field 'mRlCrowdfundingSelectpayBottom'");
    view = finder.findRequiredView(source, R.id.tv_pay_select_none, "field 'mTvPaySelectNone'");
    target.mTvPaySelectNone = finder.castView(view, R.id.tv_pay_select_none, "field 'mTvPaySelectNone'");
    // The wx row comes first: icon, title, radio button, amount, amount title and row container.
    // The activity shows or hides the container according to the period's supported pay types.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_selectpay_icon_wx, "field 'mIvCrowdfundingSelectpayIconWx'");
    target.mIvCrowdfundingSelectpayIconWx = finder.castView(view, R.id.iv_crowdfunding_selectpay_icon_wx, "field 'mIvCrowdfundingSelectpayIconWx'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_title_wx, "field 'mTvCommonSelectpayTitleWx'");
    target.mTvCommonSelectpayTitleWx = finder.castView(view, R.id.tv_common_selectpay_title_wx, "field 'mTvCommonSelectpayTitleWx'");
    // The activity attaches itself as the checked-change listener to this and the other three
    // radio buttons, so all four must be bound before getLooper runs.
    view = finder.findRequiredView(source, R.id.rbtn_crowdfunding_selectpay_sel_wx, "field 'mRbtnCrowdfundingSelectpaySelWx'");
    target.mRbtnCrowdfundingSelectpaySelWx = finder.castView(view, R.id.rbtn_crowdfunding_selectpay_sel_wx, "field 'mRbtnCrowdfundingSelectpaySelWx'");
    // Amount text for the wx row, set to cost times count with two decimals; the bottom price
    // copies this text for both cash pay types.
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_wx, "field 'mTvCommonSelectpayNeedWx'");
    target.mTvCommonSelectpayNeedWx = finder.castView(view, R.id.tv_common_selectpay_need_wx, "field 'mTvCommonSelectpayNeedWx'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_title_wx, "field 'mTvCommonSelectpayNeedTitleWx'");
    target.mTvCommonSelectpayNeedTitleWx = finder.castView(view, R.id.tv_common_selectpay_need_title_wx, "field 'mTvCommonSelectpayNeedTitleWx'");
    view = finder.findRequiredView(source, R.id.rl_crowdfunding_selectpay_sel_wx, "field 'mRlCrowdfundingSelectpaySelWx'");
    target.mRlCrowdfundingSelectpaySelWx = finder.castView(view, R.id.rl_crowdfunding_selectpay_sel_wx, "field 'mRlCrowdfundingSelectpaySelWx'");
    // The alipay row has the same six-part shape as the wx row, bound in the same order.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_selectpay_icon_alipay, "field 'mIvCrowdfundingSelectpayIconAlipay'");
    target.mIvCrowdfundingSelectpayIconAlipay = finder.castView(view, R.id.iv_crowdfunding_selectpay_icon_alipay, "field 'mIvCrowdfundingSelectpayIconAlipay'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_title_ali, "field 'mTvCommonSelectpayTitleAli'");
    target.mTvCommonSelectpayTitleAli = finder.castView(view, R.id.tv_common_selectpay_title_ali, "field 'mTvCommonSelectpayTitleAli'");
    view = finder.findRequiredView(source, R.id.rbtn_crowdfunding_selectpay_sel_alipay, "field 'mRbtnCrowdfundingSelectpaySelAlipay'");
    target.mRbtnCrowdfundingSelectpaySelAlipay = finder.castView(view, R.id.rbtn_crowdfunding_selectpay_sel_alipay, "field 'mRbtnCrowdfundingSelectpaySelAlipay'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_ali, "field 'mTvCommonSelectpayNeedAli'");
    target.mTvCommonSelectpayNeedAli = finder.castView(view, R.id.tv_common_selectpay_need_ali, "field 'mTvCommonSelectpayNeedAli'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_title_ali, "field 'mTvCommonSelectpayNeedTitleAli'");
    target.mTvCommonSelectpayNeedTitleAli = finder.castView(view, R.id.tv_common_selectpay_need_title_ali, "field 'mTvCommonSelectpayNeedTitleAli'");
    view = finder.findRequiredView(source, R.id.rl_crowdfunding_selectpay_sel_alipay, "field 'mRlCrowdfundingSelectpaySelAlipay'");
    target.mRlCrowdfundingSelectpaySelAlipay = finder.castView(view, R.id.rl_crowdfunding_selectpay_sel_alipay, "field 'mRlCrowdfundingSelectpaySelAlipay'");
    // The score row, whose visibility also depends on the period having a non-empty member list.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_selectpay_icon_score, "field 'mIvCrowdfundingSelectpayIconScore'");
    target.mIvCrowdfundingSelectpayIconScore = finder.castView(view, R.id.iv_crowdfunding_selectpay_icon_score, "field 'mIvCrowdfundingSelectpayIconScore'");
    // The score row has a Spinner in its title slot instead of a TextView; the activity gives it
    // the member adapter and listens for selections on it.
    view = finder.findRequiredView(source, R.id.spinner_common_selectpay_title_score, "field 'mSpinnerCommonSelectpayTitleScore'");
    target.mSpinnerCommonSelectpayTitleScore = finder.castView(view, R.id.spinner_common_selectpay_title_score, "field 'mSpinnerCommonSelectpayTitleScore'");
    view = finder.findRequiredView(source, R.id.rbtn_crowdfunding_selectpay_sel_score, "field 'mRbtnCrowdfundingSelectpaySelScore'");
    target.mRbtnCrowdfundingSelectpaySelScore = finder.castView(view, R.id.rbtn_crowdfunding_selectpay_sel_score, "field 'mRbtnCrowdfundingSelectpaySelScore'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_score, "field 'mTvCommonSelectpayNeedScore'");
    target.mTvCommonSelectpayNeedScore = finder.castView(view, R.id.tv_common_selectpay_need_score, "field 'mTvCommonSelectpayNeedScore'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_title_score, "field 'mTvCommonSelectpayNeedTitleScore'");
    target.mTvCommonSelectpayNeedTitleScore = finder.castView(view, R.id.tv_common_selectpay_need_title_score, "field 'mTvCommonSelectpayNeedTitleScore'");
    view = finder.findRequiredView(source, R.id.rl_crowdfunding_selectpay_sel_score, "field 'mRlCrowdfundingSelectpaySelScore'");
    target.mRlCrowdfundingSelectpaySelScore = finder.castView(view, R.id.rl_crowdfunding_selectpay_sel_score, "field 'mRlCrowdfundingSelectpaySelScore'");
    // The liulianbill row, shown only when the period carries telderex coin info.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_selectpay_icon_liulianbill, "field 'mIvCrowdfundingSelectpayIconLiulianbill'");
    target.mIvCrowdfundingSelectpayIconLiulianbill = finder.castView(view, R.id.iv_crowdfunding_selectpay_icon_liulianbill, "field 'mIvCrowdfundingSelectpayIconLiulianbill'");
    // The activity writes the member's coin total into this title, so it changes per period rather
    // than being static.
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_title_liulianbill, "field 'mTvCommonSelectpayTitleLiulianbill'");
    target.mTvCommonSelectpayTitleLiulianbill = finder.castView(view, R.id.tv_common_selectpay_title_liulianbill, "field 'mTvCommonSelectpayTitleLiulianbill'");
    view = finder.findRequiredView(source, R.id.rbtn_crowdfunding_selectpay_sel_liulianbill, "field 'mRbtnCrowdfundingSelectpaySelLiulianbill'");
    target.mRbtnCrowdfundingSelectpaySelLiulianbill = finder.castView(view, R.id.rbtn_crowdfunding_selectpay_sel_liulianbill, "field 'mRbtnCrowdfundingSelectpaySelLiulianbill'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_liulianbill, "field 'mTvCommonSelectpayNeedLiulianbill'");
    target.mTvCommonSelectpayNeedLiulianbill = finder.castView(view, R.id.tv_common_selectpay_need_liulianbill, "field 'mTvCommonSelectpayNeedLiulianbill'");
    view = finder.findRequiredView(source, R.id.tv_common_selectpay_need_title_liulianbill, "field 'mTvCommonSelectpayNeedTitleLiulianbill'");
    target.mTvCommonSelectpayNeedTitleLiulianbill = finder.castView(view, R.id.tv_common_selectpay_need_title_liulianbill, "field 'mTvCommonSelectpayNeedTitleLiulianbill'");
    view = finder.findRequiredView(source, R.id.rl_crowdfunding_selectpay_sel_liulianbill, "field 'mRlCrowdfundingSelectpaySelLiulianbill'");
    target.mRlCrowdfundingSelectpaySelLiulianbill = finder.castView(view, R.id.rl_crowdfunding_selectpay_sel_liulianbill, "field 'mRlCrowdfundingSelectpaySelLiulianbill'");
    // Label block, bound but not otherwise touched in the activity's shown code.
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_selectpay_label, "field 'mLlCrowdfundingSelectpayLabel'");
    target.mLlCrowdfundingSelectpayLabel = finder.castView(view, R.id.ll_crowdfunding_selectpay_label, "field 'mLlCrowdfundingSelectpayLabel'");
    // The tips text and its container; the activity hides the container by default and shows it
    // only while the stored tip step allows it.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_selectpay_buytips, "field 'mTvCrowdfundingSelectpayBuytips'");
    target.mTvCrowdfundingSelectpayBuytips = finder.castView(view, R.id.tv_crowdfunding_selectpay_buytips, "field 'mTvCrowdfundingSelectpayBuytips'");
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_selectpay_buytips, "field 'mLlCrowdfundingSelectpayBuytips'");
    target.mLlCrowdfundingSelectpayBuytips = finder.castView(view, R.id.ll_crowdfunding_selectpay_buytips, "field 'mLlCrowdfundingSelectpayBuytips'");
  }

  /**
   * Clears every reference bind assigned, in the same order, so the activity no longer holds its
   * views afterwards. Any later read of these fields sees null.
   */
  @Override public void unbind(T target) {
    // This field list must match bind's; a field added to bind but left out here would keep its
    // view reference after unbind.
    target.mBtnCrowdfundingSelectpayBuy = null;
    target.mTvCrowdfundingSelectpayPrice = null;
    target.mRlCrowdfundingSelectpayBottom = null;
    target.mTvPaySelectNone = null;
    target.mIvCrowdfundingSelectpayIconWx = null;
    target.mTvCommonSelectpayTitleWx = null;
    target.mRbtnCrowdfundingSelectpaySelWx = null;
    target.mTvCommonSelectpayNeedWx = null;
    target.mTvCommonSelectpayNeedTitleWx = null;
    target.mRlCrowdfundingSelectpaySelWx = null;
    target.mIvCrowdfundingSelectpayIconAlipay = null;
    target.mTvCommonSelectpayTitleAli = null;
    target.mRbtnCrowdfundingSelectpaySelAlipay = null;
    target.mTvCommonSelectpayNeedAli = null;
    target.mTvCommonSelectpayNeedTitleAli = null;
    target.mRlCrowdfundingSelectpaySelAlipay = null;
    target.mIvCrowdfundingSelectpayIconScore = null;
    target.mSpinnerCommonSelectpayTitleScore = null;
    target.mRbtnCrowdfundingSelectpaySelScore = null;
    target.mTvCommonSelectpayNeedScore = null;
    target.mTvCommonSelectpayNeedTitleScore = null;
    target.mRlCrowdfundingSelectpaySelScore = null;
    target.mIvCrowdfundingSelectpayIconLiulianbill = null;
    target.mTvCommonSelectpayTitleLiulianbill = null;
    target.mRbtnCrowdfundingSelectpaySelLiulianbill = null;
    target.mTvCommonSelectpayNeedLiulianbill = null;
    target.mTvCommonSelectpayNeedTitleLiulianbill = null;
    target.mRlCrowdfundingSelectpaySelLiulianbill = null;
    target.mLlCrowdfundingSelectpayLabel = null;
    target.mTvCrowdfundingSelectpayBuytips = null;
    target.mLlCrowdfundingSelectpayBuytips = null;
  }
}
