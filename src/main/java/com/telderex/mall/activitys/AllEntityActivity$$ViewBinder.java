/*
 * Binds the two views of AllEntityActivity's layout onto its fields by id, and sets those fields
 * back to null on unbind.
 */
package com.telderex.mall.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class AllEntityActivity$$ViewBinder<T extends AllEntityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the inflated layout, so the
    // layout and these ids must change together.
    view = finder.findRequiredView(source, R.id.ll_all_entity, "field 'mLlAllEntity'");
    target.mLlAllEntity = finder.castView(view, R.id.ll_all_entity, "field 'mLlAllEntity'");
    view = finder.findRequiredView(source, R.id.ibtn_all_entity_back, "field 'mIbtnAllEntityBack'");
    target.mIbtnAllEntityBack = finder.castView(view, R.id.ibtn_all_entity_back, "field 'mIbtnAllEntityBack'");
  }

  @Override public void unbind(T target) {
    target.mLlAllEntity = null;
    target.mIbtnAllEntityBack = null;
  }
}
