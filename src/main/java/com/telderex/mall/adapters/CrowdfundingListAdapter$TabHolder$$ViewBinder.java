/*
 * Looks up the tab bar by id in a tab holder's view and stores it in the holder's field, and
 * unbind sets that field back to null.
 */
package com.telderex.mall.adapters;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CrowdfundingListAdapter$TabHolder$$ViewBinder<T extends CrowdfundingListAdapter.TabHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view, or one that is not a TabLayout, makes the lookup fail with the quoted field
   * name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout_order_manage_tab, "field 'mTablayoutOrderManageTab'");
    target.mTablayoutOrderManageTab = (TabLayout) finder.castView(view, R.id.tablayout_order_manage_tab, "field 'mTablayoutOrderManageTab'");
  }

  @Override public void unbind(T target) {
    target.mTablayoutOrderManageTab = null;
  }
}
