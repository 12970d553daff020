/*
 * Binds the five views of ShareFlauntOrderActivity for ButterKnife. bind finds each required view
 * by resource id in the source and casts it to the field's type, and unbind clears the same five
 * fields. The text passed with each id names the target field and is used in the error raised when
 * a view is missing or has the wrong type.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * The bound on T lets bind write straight into the activity's package-private fields, which works
 * because both classes are in the same package.
 */
public class ShareFlauntOrderActivity$$ViewBinder<T extends com.telderex.mall.activitys.crowdfunding.ShareFlauntOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_share_flauntorder_input, "field 'mEditShareFlauntorderInput'");
    target.mEditShareFlauntorderInput = finder.castView(view, R.id.edit_share_flauntorder_input, "field 'mEditShareFlauntorderInput'");
    view = finder.findRequiredView(source, R.id.tv_share_flauntorder_limit, "field 'mTvShareFlauntorderLimit'");
    target.mTvShareFlauntorderLimit = finder.castView(view, R.id.tv_share_flauntorder_limit, "field 'mTvShareFlauntorderLimit'");
    view = finder.findRequiredView(source, R.id.recyclerview_share_flauntorder_img, "field 'mRecyclerviewShareFlauntorderImg'");
    target.mRecyclerviewShareFlauntorderImg = finder.castView(view, R.id.recyclerview_share_flauntorder_img, "field 'mRecyclerviewShareFlauntorderImg'");
    view = finder.findRequiredView(source, R.id.cb_share_flauntorder_weixin, "field 'mCbShareFlauntorderWeixin'");
    target.mCbShareFlauntorderWeixin = finder.castView(view, R.id.cb_share_flauntorder_weixin, "field 'mCbShareFlauntorderWeixin'");
    view = finder.findRequiredView(source, R.id.cb_share_flauntorder_weixin_circle, "field 'mCbShareFlauntorderWeixinCircle'");
    target.mCbShareFlauntorderWeixinCircle = finder.castView(view, R.id.cb_share_flauntorder_weixin_circle, "field 'mCbShareFlauntorderWeixinCircle'");
  }

  /**
   * Nulling the fields drops the references to the views, so any use of these fields after unbind
   * throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mEditShareFlauntorderInput = null;
    target.mTvShareFlauntorderLimit = null;
    target.mRecyclerviewShareFlauntorderImg = null;
    target.mCbShareFlauntorderWeixin = null;
    target.mCbShareFlauntorderWeixinCircle = null;
  }
}
