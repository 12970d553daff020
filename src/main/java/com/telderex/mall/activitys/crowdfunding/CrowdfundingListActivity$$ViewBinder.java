/*
 * Copies this activity's ten views from its layout into the activity's fields, and clears them
 * again later. bind looks up each view by resource id with findRequiredView, then castView casts
 * it to the field's type. A missing view, or one of another type, fails at bind time with a
 * message that names the field. unbind sets the same ten fields back to null, so the activity no
 * longer holds its views.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CrowdfundingListActivity$$ViewBinder<T extends CrowdfundingListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is where the views are searched. Each pair of calls below reuses the one view local,
     * and the quoted field text is used only in error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.crowd_funding_list_back, "field 'mCrowdFundingListBack'");
    target.mCrowdFundingListBack = (ImageButton) finder.castView(view, R.id.crowd_funding_list_back, "field 'mCrowdFundingListBack'");
        view = finder.findRequiredView(source, R.id.crowd_funding_list_shopping, "field 'mCrowdFundingListShopping'");
    target.mCrowdFundingListShopping = (ImageButton) finder.castView(view, R.id.crowd_funding_list_shopping, "field 'mCrowdFundingListShopping'");
        view = finder.findRequiredView(source, R.id.crowd_funding_list_search, "field 'mCrowdFundingListSearch'");
    target.mCrowdFundingListSearch = (ImageButton) finder.castView(view, R.id.crowd_funding_list_search, "field 'mCrowdFundingListSearch'");
        view = finder.findRequiredView(source, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    target.mIvCommonEnptydataIcon = (ImageView) finder.castView(view, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
        view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = (TextView) finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
        view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = (RelativeLayout) finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
        view = finder.findRequiredView(source, R.id.listview_common_list, "field 'mListviewCommonList'");
    target.mListviewCommonList = (RecyclerView) finder.castView(view, R.id.listview_common_list, "field 'mListviewCommonList'");
        // The pull-to-refresh frame is bound as a PtrClassicFrameLayout; the activity gives it its
        // refresh handler after binding.
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    target.mRotateHeaderListViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
        // Both tab bars are bound while they still sit in the layout, even though the activity
        // later detaches the second one to use as a list header.
        view = finder.findRequiredView(source, R.id.tablayout_crowdfunding_tab, "field 'mTablayoutCrowdfundingTab'");
    target.mTablayoutCrowdfundingTab = (TabLayout) finder.castView(view, R.id.tablayout_crowdfunding_tab, "field 'mTablayoutCrowdfundingTab'");
        view = finder.findRequiredView(source, R.id.tablayout_crowdfunding_tab2, "field 'mTablayoutCrowdfundingTab2'");
    target.mTablayoutCrowdfundingTab2 = (TabLayout) finder.castView(view, R.id.tablayout_crowdfunding_tab2, "field 'mTablayoutCrowdfundingTab2'");
  }

  /**
   * Clears the fields in the same order bind set them; after this, any use of these fields in the
   * activity gets null.
   */
  @Override public void unbind(T target) {
    target.mCrowdFundingListBack = null;
    target.mCrowdFundingListShopping = null;
    target.mCrowdFundingListSearch = null;
    target.mIvCommonEnptydataIcon = null;
    target.mIdCommonEmptydataMsgId = null;
    target.mIdCommonEmptydataViewId = null;
    target.mListviewCommonList = null;
    target.mRotateHeaderListViewFrame = null;
    target.mTablayoutCrowdfundingTab = null;
    target.mTablayoutCrowdfundingTab2 = null;
  }
}
