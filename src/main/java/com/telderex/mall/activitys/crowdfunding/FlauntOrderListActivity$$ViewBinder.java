/*
 * Binds the five views of the flaunt-order list screen into the activity's fields: the empty-state
 * icon, message and container, the RecyclerView and the refresh frame. unbind nulls them again.
 * findRequiredView looks up each view by id in source, and castView casts it to the field's type.
 * A missing or wrongly typed view throws with the quoted field name, so a layout change that drops
 * or retypes one of these ids breaks at bind time.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FlauntOrderListActivity$$ViewBinder<T extends FlauntOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    target.mIvCommonEnptydataIcon = (ImageView) finder.castView(view, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
        view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = (TextView) finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
        view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = (RelativeLayout) finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
        view = finder.findRequiredView(source, R.id.listview_common_list, "field 'mListviewCommonList'");
    target.mListviewCommonList = (RecyclerView) finder.castView(view, R.id.listview_common_list, "field 'mListviewCommonList'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    target.mRotateHeaderListViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
  }

  /**
   * Clears the same five fields, so the activity keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.mIvCommonEnptydataIcon = null;
    target.mIdCommonEmptydataMsgId = null;
    target.mIdCommonEmptydataViewId = null;
    target.mListviewCommonList = null;
    target.mRotateHeaderListViewFrame = null;
  }
}
