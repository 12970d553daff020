/*
 * Binds LocatingActivity's three ImageView fields to their layout views by id, and clears them
 * again on unbind.
 */
package com.telderex.mall.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class LocatingActivity$$ViewBinder<T extends LocatingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and fails with the quoted field
   * description if the view is absent; castView then casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_locating_bigcircle, "field 'mIvLocatingBigcircle'");
    target.mIvLocatingBigcircle = finder.castView(view, R.id.iv_locating_bigcircle, "field 'mIvLocatingBigcircle'");
    view = finder.findRequiredView(source, R.id.iv_locating_icon, "field 'mIvLocatingIcon'");
    target.mIvLocatingIcon = finder.castView(view, R.id.iv_locating_icon, "field 'mIvLocatingIcon'");
    view = finder.findRequiredView(source, R.id.iv_locating_smallcircle, "field 'mIvLocatingSmallcircle'");
    target.mIvLocatingSmallcircle = finder.castView(view, R.id.iv_locating_smallcircle, "field 'mIvLocatingSmallcircle'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mIvLocatingBigcircle = null;
    target.mIvLocatingIcon = null;
    target.mIvLocatingSmallcircle = null;
  }
}
