/*
 * Links the views of a CrowdSearchListActivity's layout to its nine annotated fields, covering the
 * result list, the pull-to-refresh frame, the empty-data parts, the search box and the header
 * controls. bind finds each required view by id in the source, casts it to the field's type and
 * assigns it. unbind nulls the same nine fields. The activity calls ButterKnife.bind right after
 * setContentView, so every id must exist in that layout.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CrowdSearchListActivity$$ViewBinder<T extends CrowdSearchListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field text in its message, so binding
   * never leaves one of these fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crowd_funding_classifysub_listview, "field 'crowdFundingClassifysubListview'");
    target.crowdFundingClassifysubListview = finder.castView(view, R.id.crowd_funding_classifysub_listview, "field 'crowdFundingClassifysubListview'");
    // The activity registers this container as the list's empty view in getLooper.
    view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    // castView converts the view to the field's declared type; here that is the pull-to-refresh
    // frame that the activity gives its refresh handler.
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.crowd_funding_classify_sub_shopping, "field 'mCrowdFundingClassifySubShopping'");
    target.mCrowdFundingClassifySubShopping = finder.castView(view, R.id.crowd_funding_classify_sub_shopping, "field 'mCrowdFundingClassifySubShopping'");
    view = finder.findRequiredView(source, R.id.crowd_funding_search_list_edit, "field 'crowdFundingSearchListEdit'");
    target.crowdFundingSearchListEdit = finder.castView(view, R.id.crowd_funding_search_list_edit, "field 'crowdFundingSearchListEdit'");
    view = finder.findRequiredView(source, R.id.crowd_funding_search_list_textname, "field 'mCrowdFundingSearchListTextname'");
    target.mCrowdFundingSearchListTextname = finder.castView(view, R.id.crowd_funding_search_list_textname, "field 'mCrowdFundingSearchListTextname'");
    view = finder.findRequiredView(source, R.id.crowd_funding_classify_sub_back, "field 'mCrowdFundingClassifySubBack'");
    target.mCrowdFundingClassifySubBack = finder.castView(view, R.id.crowd_funding_classify_sub_back, "field 'mCrowdFundingClassifySubBack'");
    view = finder.findRequiredView(source, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    target.mIvCommonEnptydataIcon = finder.castView(view, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
  }

  /**
   * Clears the references so the views can be released with the target after unbinding; any later
   * use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.crowdFundingClassifysubListview = null;
    target.mIdCommonEmptydataViewId = null;
    target.rotateHeaderListViewFrame = null;
    target.mCrowdFundingClassifySubShopping = null;
    target.crowdFundingSearchListEdit = null;
    target.mCrowdFundingSearchListTextname = null;
    target.mCrowdFundingClassifySubBack = null;
    target.mIvCommonEnptydataIcon = null;
    target.mIdCommonEmptydataMsgId = null;
  }
}
