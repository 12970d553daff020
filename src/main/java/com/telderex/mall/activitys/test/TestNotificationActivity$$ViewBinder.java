/*
 * Binds the adapterViewFlipper view into TestNotificationActivity for ButterKnife and clears the
 * field again on unbind.
 */
package com.telderex.mall.activitys.test;

import android.view.View;
import android.widget.AdapterViewFlipper;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class TestNotificationActivity$$ViewBinder<T extends TestNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.adapterViewFlipper, "field 'mAdapterViewFlipper'");
    target.mAdapterViewFlipper = finder.castView(view, R.id.adapterViewFlipper, "field 'mAdapterViewFlipper'");
  }

  @Override public void unbind(T target) {
    // Setting the field to null stops the activity from holding the view after unbinding.
    target.mAdapterViewFlipper = null;
  }
}
