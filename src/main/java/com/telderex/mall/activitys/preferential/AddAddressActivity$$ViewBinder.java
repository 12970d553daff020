/*
 * Binds the five views of the add-address screen to the matching fields of an AddAddressActivity
 * and releases them again. bind looks up each id in the given source, casts the view to the
 * field's type and stores it on the target. unbind sets the same five fields back to null, so they
 * can only be used between the two calls.
 */
package com.telderex.mall.activitys.preferential;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * Bound to AddAddressActivity or a subclass, so every field written here must stay non-private in
 * that activity.
 */
public class AddAddressActivity$$ViewBinder<T extends com.telderex.mall.activitys.preferential.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source; the
    // quoted text names the field in that error, and castView uses it the same way when the view
    // has another type.
    view = finder.findRequiredView(source, R.id.edit_add_new_addr_name, "field 'mEditAddNewAddrName'");
    target.mEditAddNewAddrName = finder.castView(view, R.id.edit_add_new_addr_name, "field 'mEditAddNewAddrName'");
    view = finder.findRequiredView(source, R.id.edit_add_new_addr_phone, "field 'mEditAddNewAddrPhone'");
    target.mEditAddNewAddrPhone = finder.castView(view, R.id.edit_add_new_addr_phone, "field 'mEditAddNewAddrPhone'");
    view = finder.findRequiredView(source, R.id.edit_add_new_addr_address, "field 'mEditAddNewAddrAddress'");
    target.mEditAddNewAddrAddress = finder.castView(view, R.id.edit_add_new_addr_address, "field 'mEditAddNewAddrAddress'");
    view = finder.findRequiredView(source, R.id.cb_add_new_addr_setdefault, "field 'mCbAddNewAddrSetdefault'");
    target.mCbAddNewAddrSetdefault = finder.castView(view, R.id.cb_add_new_addr_setdefault, "field 'mCbAddNewAddrSetdefault'");
    view = finder.findRequiredView(source, R.id.btn_add_new_addr_save, "field 'mBtnAddNewAddrSave'");
    target.mBtnAddNewAddrSave = finder.castView(view, R.id.btn_add_new_addr_save, "field 'mBtnAddNewAddrSave'");
  }

  /**
   * Clears only the references held by the activity; it does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.mEditAddNewAddrName = null;
    target.mEditAddNewAddrPhone = null;
    target.mEditAddNewAddrAddress = null;
    target.mCbAddNewAddrSetdefault = null;
    target.mBtnAddNewAddrSave = null;
  }
}
