/*
 * Binds the views of a Select_Score_Coupon_ListAdapter.ViewHolder for ButterKnife. bind looks up
 * each of the five required views by id in the given source, casts it to the field's type and
 * assigns it. The quoted field name goes into the error ButterKnife raises when a view is missing
 * or has the wrong type. unbind sets the same five fields back to null.
 */
package com.telderex.mall.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class Select_Score_Coupon_ListAdapter$ViewHolder$$ViewBinder<T extends Select_Score_Coupon_ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mIvItemSelectScoreImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_select_score_image, "field 'mIvItemSelectScoreImage'"), R.id.iv_item_select_score_image, "field 'mIvItemSelectScoreImage'");
    target.mTvItemSelectScoreSub = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_select_score_sub, "field 'mTvItemSelectScoreSub'"), R.id.tv_item_select_score_sub, "field 'mTvItemSelectScoreSub'");
    target.mEditItemSelectScoreCount = finder.castView((View) finder.findRequiredView(source, R.id.edit_item_select_score_count, "field 'mEditItemSelectScoreCount'"), R.id.edit_item_select_score_count, "field 'mEditItemSelectScoreCount'");
    target.mTvItemSelectScoreAdd = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_select_score_add, "field 'mTvItemSelectScoreAdd'"), R.id.tv_item_select_score_add, "field 'mTvItemSelectScoreAdd'");
    target.mItemSelectDiscountCoupon = finder.castView((View) finder.findRequiredView(source, R.id.item_select_discount_coupon, "field 'mItemSelectDiscountCoupon'"), R.id.item_select_discount_coupon, "field 'mItemSelectDiscountCoupon'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvItemSelectScoreImage = null;
    target.mTvItemSelectScoreSub = null;
    target.mEditItemSelectScoreCount = null;
    target.mTvItemSelectScoreAdd = null;
    target.mItemSelectDiscountCoupon = null;
  }
}
