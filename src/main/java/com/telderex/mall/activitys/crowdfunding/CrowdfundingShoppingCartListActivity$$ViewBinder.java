/*
 * Binds the cart screen's four views into the activity's fields and clears them on unbind. Each
 * view is found by resource id and cast to its field's type; binding fails, naming the field, if a
 * view is absent or of another type. listviewShoppingCart is filled from the listview_result_past
 * id, so a layout change must keep that id.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CrowdfundingShoppingCartListActivity$$ViewBinder<T extends CrowdfundingShoppingCartListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = (TextView) finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
        view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = (RelativeLayout) finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        view = finder.findRequiredView(source, R.id.listview_result_past, "field 'listviewShoppingCart'");
    target.listviewShoppingCart = (LoadMoreListView) finder.castView(view, R.id.listview_result_past, "field 'listviewShoppingCart'");
  }

  /**
   * Nulls exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mIdCommonEmptydataMsgId = null;
    target.mIdCommonEmptydataViewId = null;
    target.rotateHeaderListViewFrame = null;
    target.listviewShoppingCart = null;
  }
}
