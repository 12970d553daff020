/*
 * Copies the views of the crowdfunding history layout into the fragment's @Bind fields and clears
 * them again. The fragment's ButterKnife.bind(this, rootView) call reaches bind, and
 * ButterKnife.unbind in onDestroyView reaches unbind, so the fields are only usable between those
 * two calls.
 */
package com.telderex.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CrowdfundingHistoryFragment$$ViewBinder<T extends CrowdfundingHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so all five
    // ids must exist in the inflated fragment_crowdfunding_history view.
    view = finder.findRequiredView(source, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    target.mIvCommonEnptydataIcon = finder.castView(view, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    view = finder.findRequiredView(source, R.id.listview_crowdfunding_history, "field 'mListviewCrowdfundingHistory'");
    target.mListviewCrowdfundingHistory = finder.castView(view, R.id.listview_crowdfunding_history, "field 'mListviewCrowdfundingHistory'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    target.mRotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.mIvCommonEnptydataIcon = null;
    target.mIdCommonEmptydataMsgId = null;
    target.mIdCommonEmptydataViewId = null;
    target.mListviewCrowdfundingHistory = null;
    target.mRotateHeaderListViewFrame = null;
  }
}
