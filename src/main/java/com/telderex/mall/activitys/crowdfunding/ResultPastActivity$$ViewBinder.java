/*
 * Binds four views of ResultPastActivity's layout: the empty-data message and its container, the
 * pull-to-refresh frame, and the load-more list. Each is looked up by id and cast to its field
 * type, failing with an error naming the field if it is missing. ResultPastActivity calls bind
 * right after setContentView, before using any of them.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class ResultPastActivity$$ViewBinder<T extends com.telderex.mall.activitys.crowdfunding.ResultPastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.listview_result_past, "field 'listviewResultPast'");
    target.listviewResultPast = finder.castView(view, R.id.listview_result_past, "field 'listviewResultPast'");
  }

  @Override
  public void unbind(T target) {
    target.mIdCommonEmptydataMsgId = null;
    target.mIdCommonEmptydataViewId = null;
    target.rotateHeaderListViewFrame = null;
    target.listviewResultPast = null;
  }
}
