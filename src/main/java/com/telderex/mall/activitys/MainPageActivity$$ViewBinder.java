/*
 * Binds MainPageActivity's nine view fields for ButterKnife. bind looks up each view by id in
 * source with findRequiredView, casts it to the field's type with castView, and assigns it
 * straight to the field on target. For this to work, the fields must not be private. The quoted
 * field descriptions name the field in the error ButterKnife raises when a view is missing or has
 * the wrong type. unbind sets the same nine fields back to null. MainPageActivity.onCreate starts
 * this through ButterKnife.bind(this).
 */
package com.telderex.mall.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class MainPageActivity$$ViewBinder<T extends com.telderex.mall.activitys.MainPageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here rather than leaving a
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRlMainpageTopbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_mainpage_topbar, "field 'mRlMainpageTopbar'"), R.id.rl_mainpage_topbar, "field 'mRlMainpageTopbar'");
    target.mLlMainpageTopbar = finder.castView((View) finder.findRequiredView(source, R.id.ll_mainpage_topbar, "field 'mLlMainpageTopbar'"), R.id.ll_mainpage_topbar, "field 'mLlMainpageTopbar'");
    target.mIvMineChangebtnLocation = finder.castView((View) finder.findRequiredView(source, R.id.iv_mine_changebtn_location, "field 'mIvMineChangebtnLocation'"), R.id.iv_mine_changebtn_location, "field 'mIvMineChangebtnLocation'");
    target.mIvMineChangebtnArr = finder.castView((View) finder.findRequiredView(source, R.id.iv_mine_changebtn_arr, "field 'mIvMineChangebtnArr'"), R.id.iv_mine_changebtn_arr, "field 'mIvMineChangebtnArr'");
    target.mLlMainpageChange = finder.castView((View) finder.findRequiredView(source, R.id.ll_mainpage_change, "field 'mLlMainpageChange'"), R.id.ll_mainpage_change, "field 'mLlMainpageChange'");
    target.mIvMineMinebtnMine = finder.castView((View) finder.findRequiredView(source, R.id.iv_mine_minebtn_mine, "field 'mIvMineMinebtnMine'"), R.id.iv_mine_minebtn_mine, "field 'mIvMineMinebtnMine'");
    target.mLlMainpageMine = finder.castView((View) finder.findRequiredView(source, R.id.ll_mainpage_mine, "field 'mLlMainpageMine'"), R.id.ll_mainpage_mine, "field 'mLlMainpageMine'");
    target.mTvMainpageChange = finder.castView((View) finder.findRequiredView(source, R.id.tv_mainpage_change, "field 'mTvMainpageChange'"), R.id.tv_mainpage_change, "field 'mTvMainpageChange'");
    target.mTvMainpageMine = finder.castView((View) finder.findRequiredView(source, R.id.tv_mainpage_mine, "field 'mTvMainpageMine'"), R.id.tv_mainpage_mine, "field 'mTvMainpageMine'");
  }

  /**
   * After this, any use of these fields in the activity throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mRlMainpageTopbar = null;
    target.mLlMainpageTopbar = null;
    target.mIvMineChangebtnLocation = null;
    target.mIvMineChangebtnArr = null;
    target.mLlMainpageChange = null;
    target.mIvMineMinebtnMine = null;
    target.mLlMainpageMine = null;
    target.mTvMainpageChange = null;
    target.mTvMainpageMine = null;
  }
}
