/*
 * Binds the five views of the preferential list screen to the matching fields of a
 * PreferentialListActivity and clears them again. These are the empty-state icon, message and
 * container, the load-more list, and the pull-to-refresh frame. bind finds each id in the source
 * and casts it to the field type, failing with the quoted field name if a view is missing or of
 * the wrong type; unbind nulls the same fields.
 */
package com.telderex.mall.activitys.preferential;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * Works for PreferentialListActivity and its subclasses; each field it writes must stay
 * non-private there.
 */
public class PreferentialListActivity$$ViewBinder<T extends com.telderex.mall.activitys.preferential.PreferentialListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_common_enptydata_icon, "field 'ivCommonEnptydataIcon'");
    target.ivCommonEnptydataIcon = finder.castView(view, R.id.iv_common_enptydata_icon, "field 'ivCommonEnptydataIcon'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'idCommonEmptydataMsgId'");
    target.idCommonEmptydataMsgId = finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'idCommonEmptydataMsgId'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'idCommonEmptydataViewId'");
    target.idCommonEmptydataViewId = finder.castView(view, R.id.id_common_emptydata_view_id, "field 'idCommonEmptydataViewId'");
    view = finder.findRequiredView(source, R.id.listview_vip_services, "field 'listviewVipServices'");
    target.listviewVipServices = finder.castView(view, R.id.listview_vip_services, "field 'listviewVipServices'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
  }

  /**
   * After this the activity's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivCommonEnptydataIcon = null;
    target.idCommonEmptydataMsgId = null;
    target.idCommonEmptydataViewId = null;
    target.listviewVipServices = null;
    target.rotateHeaderListViewFrame = null;
  }
}
