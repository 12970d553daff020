/*
 * Binds the four required views of ShareFlauntOrderImgAdapter.ImgHolder for ButterKnife. bind
 * finds each view by id in the source, casts it to the field type and stores it. It names the
 * field in the error ButterKnife raises if a view is missing. unbind clears all four fields to
 * null.
 */
package com.telderex.mall.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class ShareFlauntOrderImgAdapter$ImgHolder$$ViewBinder<T extends ShareFlauntOrderImgAdapter.ImgHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mIvItemShareFlauntorderImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_share_flauntorder_img, "field 'mIvItemShareFlauntorderImg'"), R.id.iv_item_share_flauntorder_img, "field 'mIvItemShareFlauntorderImg'");
    target.mIbtnItemShareFlauntorderDelete = finder.castView((View) finder.findRequiredView(source, R.id.ibtn_item_share_flauntorder_delete, "field 'mIbtnItemShareFlauntorderDelete'"), R.id.ibtn_item_share_flauntorder_delete, "field 'mIbtnItemShareFlauntorderDelete'");
    target.mProgressItemShareFlauntorder = finder.castView((View) finder.findRequiredView(source, R.id.progress_item_share_flauntorder, "field 'mProgressItemShareFlauntorder'"), R.id.progress_item_share_flauntorder, "field 'mProgressItemShareFlauntorder'");
    target.mIvItemShareFlauntorderTanhao = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_share_flauntorder_tanhao, "field 'mIvItemShareFlauntorderTanhao'"), R.id.iv_item_share_flauntorder_tanhao, "field 'mIvItemShareFlauntorderTanhao'");
  }

  /**
   * Nulls the same four fields that bind filled, so the holder no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mIvItemShareFlauntorderImg = null;
    target.mIbtnItemShareFlauntorderDelete = null;
    target.mProgressItemShareFlauntorder = null;
    target.mIvItemShareFlauntorderTanhao = null;
  }
}
