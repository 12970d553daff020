/*
 * Fills the single layout field of a func-row holder from its item view and sets it back to null
 * on unbind, so a holder can be attached to an inflated row and later released.
 */
package com.telderex.mall.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CrowdfundingListAdapter$FuncHolder$$ViewBinder<T extends CrowdfundingListAdapter.FuncHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail with the quoted field description when the id is missing or
   * the view is not a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_crowdfundinglist_func_linearlayout, "field 'mItemCrowdfundinglistFuncLinearlayout'");
    target.mItemCrowdfundinglistFuncLinearlayout = (LinearLayout) finder.castView(view, R.id.item_crowdfundinglist_func_linearlayout, "field 'mItemCrowdfundinglistFuncLinearlayout'");
  }

  @Override public void unbind(T target) {
    target.mItemCrowdfundinglistFuncLinearlayout = null;
  }
}
