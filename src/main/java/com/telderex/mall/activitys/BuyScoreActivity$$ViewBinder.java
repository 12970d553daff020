/*
 * Connects each annotated view field of a BuyScoreActivity to the view with the matching layout
 * id, and clears those fields again. bind takes the same two steps for every field:
 * findRequiredView looks the id up in the source hierarchy, then castView converts the result to
 * the field's declared type. A missing id or a wrong widget type therefore fails at binding time
 * with a message naming the field. unbind sets the same seventeen fields back to null. The
 * activity's fields have to be reachable from this package, which is why it declares them without
 * private.
 */
package com.telderex.mall.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

// Generated code from Butter Knife. Do not modify!
public class BuyScoreActivity$$ViewBinder<T extends com.telderex.mall.activitys.BuyScoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in BuyScoreActivity.onCreate after setContentView, so
   * source is the activity and every id below must already exist in the inflated layout. The first
   * absent id throws and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries each found view from findRequiredView to castView.
    View view;
    // The quoted description only feeds the error message, naming the field whose id or type
    // failed; it plays no part in the lookup.
    view = finder.findRequiredView(source, R.id.tv_buy_score_total_price, "field 'mTvBuyScoreTotalPrice'");
    target.mTvBuyScoreTotalPrice = finder.castView(view, R.id.tv_buy_score_total_price, "field 'mTvBuyScoreTotalPrice'");
    view = finder.findRequiredView(source, R.id.btn_buy_score_confirm_buy, "field 'mBtnBuyScoreConfirmBuy'");
    target.mBtnBuyScoreConfirmBuy = finder.castView(view, R.id.btn_buy_score_confirm_buy, "field 'mBtnBuyScoreConfirmBuy'");
    view = finder.findRequiredView(source, R.id.civ_buy_score_avatar, "field 'mCivBuyScoreAvatar'");
    target.mCivBuyScoreAvatar = finder.castView(view, R.id.civ_buy_score_avatar, "field 'mCivBuyScoreAvatar'");
    view = finder.findRequiredView(source, R.id.tv_buy_score_card_name, "field 'mTvBuyScoreCardName'");
    target.mTvBuyScoreCardName = finder.castView(view, R.id.tv_buy_score_card_name, "field 'mTvBuyScoreCardName'");
    view = finder.findRequiredView(source, R.id.tv_buy_score_current_score, "field 'mTvBuyScoreCurrentScore'");
    target.mTvBuyScoreCurrentScore = finder.castView(view, R.id.tv_buy_score_current_score, "field 'mTvBuyScoreCurrentScore'");
    view = finder.findRequiredView(source, R.id.tv_buy_score_card_level, "field 'mTvBuyScoreCardLevel'");
    target.mTvBuyScoreCardLevel = finder.castView(view, R.id.tv_buy_score_card_level, "field 'mTvBuyScoreCardLevel'");
    view = finder.findRequiredView(source, R.id.tv_buy_score_score_amount, "field 'mTvBuyScoreScoreAmount'");
    target.mTvBuyScoreScoreAmount = finder.castView(view, R.id.tv_buy_score_score_amount, "field 'mTvBuyScoreScoreAmount'");
    view = finder.findRequiredView(source, R.id.edit_buy_score_input_money, "field 'mEditBuyScoreInputMoney'");
    target.mEditBuyScoreInputMoney = finder.castView(view, R.id.edit_buy_score_input_money, "field 'mEditBuyScoreInputMoney'");
    view = finder.findRequiredView(source, R.id.tv_buy_score_tips, "field 'mTvBuyScoreTips'");
    target.mTvBuyScoreTips = finder.castView(view, R.id.tv_buy_score_tips, "field 'mTvBuyScoreTips'");
    view = finder.findRequiredView(source, R.id.tv_buy_score_select_none, "field 'mTvBuyScoreSelectNone'");
    target.mTvBuyScoreSelectNone = finder.castView(view, R.id.tv_buy_score_select_none, "field 'mTvBuyScoreSelectNone'");
    view = finder.findRequiredView(source, R.id.iv_buy_score_icon_wx, "field 'mIvBuyScoreIconWx'");
    target.mIvBuyScoreIconWx = finder.castView(view, R.id.iv_buy_score_icon_wx, "field 'mIvBuyScoreIconWx'");
    // The radio buttons are bound apart from their row layouts, so the activity can hide a whole
    // row and still check or uncheck the button inside it.
    view = finder.findRequiredView(source, R.id.rbtn_buy_score_sel_wx, "field 'mRbtnBuyScoreSelWx'");
    target.mRbtnBuyScoreSelWx = finder.castView(view, R.id.rbtn_buy_score_sel_wx, "field 'mRbtnBuyScoreSelWx'");
    view = finder.findRequiredView(source, R.id.rl_buy_score_sel_wx, "field 'mRlBuyScoreSelWx'");
    target.mRlBuyScoreSelWx = finder.castView(view, R.id.rl_buy_score_sel_wx, "field 'mRlBuyScoreSelWx'");
    view = finder.findRequiredView(source, R.id.iv_buy_score_icon_alipay, "field 'mIvBuyScoreIconAlipay'");
    target.mIvBuyScoreIconAlipay = finder.castView(view, R.id.iv_buy_score_icon_alipay, "field 'mIvBuyScoreIconAlipay'");
    view = finder.findRequiredView(source, R.id.rbtn_buy_score_sel_alipay, "field 'mRbtnBuyScoreSelAlipay'");
    target.mRbtnBuyScoreSelAlipay = finder.castView(view, R.id.rbtn_buy_score_sel_alipay, "field 'mRbtnBuyScoreSelAlipay'");
    view = finder.findRequiredView(source, R.id.rl_buy_score_sel_alipay, "field 'mRlBuyScoreSelAlipay'");
    target.mRlBuyScoreSelAlipay = finder.castView(view, R.id.rl_buy_score_sel_alipay, "field 'mRlBuyScoreSelAlipay'");
    // Binding follows the activity's field declaration order; a new @Bind field needs its pair of
    // lines here and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.ll_buy_score_charging_selectPay, "field 'mLlBuyScoreChargingSelectPay'");
    target.mLlBuyScoreChargingSelectPay = finder.castView(view, R.id.ll_buy_score_charging_selectPay, "field 'mLlBuyScoreChargingSelectPay'");
  }

  /**
   * Drops every view reference so the target no longer keeps the view hierarchy reachable;
   * afterwards these fields read as null in the activity.
   */
  @Override public void unbind(T target) {
    target.mTvBuyScoreTotalPrice = null;
    target.mBtnBuyScoreConfirmBuy = null;
    target.mCivBuyScoreAvatar = null;
    target.mTvBuyScoreCardName = null;
    target.mTvBuyScoreCurrentScore = null;
    target.mTvBuyScoreCardLevel = null;
    target.mTvBuyScoreScoreAmount = null;
    target.mEditBuyScoreInputMoney = null;
    target.mTvBuyScoreTips = null;
    target.mTvBuyScoreSelectNone = null;
    target.mIvBuyScoreIconWx = null;
    target.mRbtnBuyScoreSelWx = null;
    target.mRlBuyScoreSelWx = null;
    target.mIvBuyScoreIconAlipay = null;
    target.mRbtnBuyScoreSelAlipay = null;
    target.mRlBuyScoreSelAlipay = null;
    target.mLlBuyScoreChargingSelectPay = null;
  }
}
