/*
 * ButterKnife binder for SelectScoreCouponActivity. bind looks up six required views by id in the
 * source and assigns them to the activity's fields, and unbind clears those fields again.
 */
package com.telderex.mall.activitys.coupon;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class SelectScoreCouponActivity$$ViewBinder<T extends com.telderex.mall.activitys.coupon.SelectScoreCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvSelectScoreCouponComplement = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_select_score_coupon_complement, "field 'mTvSelectScoreCouponComplement'"), R.id.tv_select_score_coupon_complement, "field 'mTvSelectScoreCouponComplement'");
    target.mTvSelectScoreCouponSelectCount = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_select_score_coupon_select_count, "field 'mTvSelectScoreCouponSelectCount'"), R.id.tv_select_score_coupon_select_count, "field 'mTvSelectScoreCouponSelectCount'");
    target.mTvSelectScoreCouponSubAmount = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_select_score_coupon_sub_amount, "field 'mTvSelectScoreCouponSubAmount'"), R.id.tv_select_score_coupon_sub_amount, "field 'mTvSelectScoreCouponSubAmount'");
    target.mTvSelectScoreCouponRealAmount = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_select_score_coupon_real_amount, "field 'mTvSelectScoreCouponRealAmount'"), R.id.tv_select_score_coupon_real_amount, "field 'mTvSelectScoreCouponRealAmount'");
    target.mRelativeLayout1 = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.relativeLayout1, "field 'mRelativeLayout1'"), R.id.relativeLayout1, "field 'mRelativeLayout1'");
    target.mListviewSelectScoreCouponList = (android.widget.ListView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.listview_select_score_coupon_list, "field 'mListviewSelectScoreCouponList'"), R.id.listview_select_score_coupon_list, "field 'mListviewSelectScoreCouponList'");
  }

  @Override
  public void unbind(T target) {
    target.mTvSelectScoreCouponComplement = null;
    target.mTvSelectScoreCouponSelectCount = null;
    target.mTvSelectScoreCouponSubAmount = null;
    target.mTvSelectScoreCouponRealAmount = null;
    target.mRelativeLayout1 = null;
    target.mListviewSelectScoreCouponList = null;
  }
}
