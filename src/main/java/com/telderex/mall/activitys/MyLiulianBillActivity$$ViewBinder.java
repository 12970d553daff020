/*
 * Binds seven views of MyLiulianBillActivity: the avatar, total text, empty-state icon, message
 * and container, the load-more list and the pull-to-refresh frame. Every lookup is required, so
 * bind fails with an error naming the field if the layout lacks an id or a view has an unexpected
 * type. It must run after setContentView. unbind nulls the same seven fields.
 */
package com.telderex.mall.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class MyLiulianBillActivity$$ViewBinder<T extends com.telderex.mall.activitys.MyLiulianBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each castView uses the view from its own findRequiredView, before the next lookup overwrites
    // this variable.
    View view;
    view = finder.findRequiredView(source, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    target.mIvCommonEnptydataIcon = finder.castView(view, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    view = finder.findRequiredView(source, R.id.listview_my_liulianbill, "field 'mListviewMyLiulianbill'");
    target.mListviewMyLiulianbill = finder.castView(view, R.id.listview_my_liulianbill, "field 'mListviewMyLiulianbill'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    target.mRotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.civ_my_liulianbill_avatar, "field 'mCivMyLiulianbillAvatar'");
    target.mCivMyLiulianbillAvatar = finder.castView(view, R.id.civ_my_liulianbill_avatar, "field 'mCivMyLiulianbillAvatar'");
    view = finder.findRequiredView(source, R.id.tv_my_liulianbill_total, "field 'mTvMyLiulianbillTotal'");
    target.mTvMyLiulianbillTotal = finder.castView(view, R.id.tv_my_liulianbill_total, "field 'mTvMyLiulianbillTotal'");
  }

  /**
   * Nulling drops the activity's references to its views; the set of fields must match bind
   * exactly.
   */
  @Override
  public void unbind(T target) {
    target.mIvCommonEnptydataIcon = null;
    target.mIdCommonEmptydataMsgId = null;
    target.mIdCommonEmptydataViewId = null;
    target.mListviewMyLiulianbill = null;
    target.mRotateHeaderListViewFrame = null;
    target.mCivMyLiulianbillAvatar = null;
    target.mTvMyLiulianbillTotal = null;
  }
}
