/*
 * Copies eight views from a layout source into the matching fields of a MineActivity, then clears
 * them on unbind. bind must run after the layout is set, because every lookup is required. A
 * missing id, or a view of the wrong type, stops binding with an error that quotes the field
 * description string. unbind sets the same eight fields to null so the activity stops holding its
 * views.
 */
package com.telderex.mall.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class MineActivity$$ViewBinder<T extends com.telderex.mall.activitys.MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused: each view is found, then cast to the target field's declared
    // type before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.listview_common_list, "field 'mListviewCommonList'");
    target.mListviewCommonList = finder.castView(view, R.id.listview_common_list, "field 'mListviewCommonList'");
    view = finder.findRequiredView(source, R.id.riv_mine_top_avatar, "field 'mRivMineTopAvatar'");
    target.mRivMineTopAvatar = finder.castView(view, R.id.riv_mine_top_avatar, "field 'mRivMineTopAvatar'");
    view = finder.findRequiredView(source, R.id.tv_mine_username, "field 'mTvMineUsername'");
    target.mTvMineUsername = finder.castView(view, R.id.tv_mine_username, "field 'mTvMineUsername'");
    view = finder.findRequiredView(source, R.id.tv_mine_userphone, "field 'mTvMineUserphone'");
    target.mTvMineUserphone = finder.castView(view, R.id.tv_mine_userphone, "field 'mTvMineUserphone'");
    view = finder.findRequiredView(source, R.id.rl_mine_userinfo, "field 'mRlMineUserinfo'");
    target.mRlMineUserinfo = finder.castView(view, R.id.rl_mine_userinfo, "field 'mRlMineUserinfo'");
    view = finder.findRequiredView(source, R.id.tv_mine_liulianbill_count, "field 'mTvMineLiulianbillCount'");
    target.mTvMineLiulianbillCount = finder.castView(view, R.id.tv_mine_liulianbill_count, "field 'mTvMineLiulianbillCount'");
    view = finder.findRequiredView(source, R.id.btn_mine_liulianbill_recharge, "field 'mBtnMineLiulianbillRecharge'");
    target.mBtnMineLiulianbillRecharge = finder.castView(view, R.id.btn_mine_liulianbill_recharge, "field 'mBtnMineLiulianbillRecharge'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    target.mRotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
  }

  /**
   * Mirrors bind field for field; a field added to bind but not here would keep its view after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mListviewCommonList = null;
    target.mRivMineTopAvatar = null;
    target.mTvMineUsername = null;
    target.mTvMineUserphone = null;
    target.mRlMineUserinfo = null;
    target.mTvMineLiulianbillCount = null;
    target.mBtnMineLiulianbillRecharge = null;
    target.mRotateHeaderListViewFrame = null;
  }
}
