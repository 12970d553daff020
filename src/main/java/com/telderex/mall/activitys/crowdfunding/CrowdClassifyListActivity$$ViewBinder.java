/*
 * ButterKnife binder for CrowdClassifyListActivity. It wires five views: the load-more product
 * list, the empty-data container, the pull-to-refresh frame, the category title TextView and the
 * cart ImageView. unbind nulls the same five fields.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CrowdClassifyListActivity$$ViewBinder<T extends CrowdClassifyListActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crowd_funding_classifysub_listview, "field 'crowdFundingClassifysubListview'");
    target.crowdFundingClassifysubListview = (LoadMoreListView) finder.castView(view, R.id.crowd_funding_classifysub_listview, "field 'crowdFundingClassifysubListview'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = (RelativeLayout) finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    // The title TextView must be bound here, because onCreate writes the category name into it
    // right after binding.
    view = finder.findRequiredView(source, R.id.crowd_funding_classify_sub_titlename, "field 'mCrowdFundingClassifySubTitlename'");
    target.mCrowdFundingClassifySubTitlename = (TextView) finder.castView(view, R.id.crowd_funding_classify_sub_titlename, "field 'mCrowdFundingClassifySubTitlename'");
    // The cart image's ID is one of the IDs that CrowdClassifyListActivity.onClick checks when it
    // opens the shopping cart.
    view = finder.findRequiredView(source, R.id.crowd_funding_classify_sub_shopping, "field 'mCrowdFundingClassifySubShopping'");
    target.mCrowdFundingClassifySubShopping = (ImageView) finder.castView(view, R.id.crowd_funding_classify_sub_shopping, "field 'mCrowdFundingClassifySubShopping'");
  }

  @Override
  public void unbind(T target) {
    target.crowdFundingClassifysubListview = null;
    target.mIdCommonEmptydataViewId = null;
    target.rotateHeaderListViewFrame = null;
    target.mCrowdFundingClassifySubTitlename = null;
    target.mCrowdFundingClassifySubShopping = null;
  }
}
