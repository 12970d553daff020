/*
 * Connects each field of AddressListAdapter.ViewHolder to its view in an inflated address row, and
 * clears those fields again. ButterKnife.bind in the holder's constructor finds this class by its
 * name and calls bind; unbind is the reverse step.
 */
package com.telderex.mall.activitys.preferential.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of the six fields, findRequiredView looks up the id under source and fails with the
   * quoted field description if it is absent. castView then converts the view to the field's type,
   * so the row layout must contain all six ids with matching widget types, such as a RadioButton
   * for the set-default id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_selectaddr_list_name, "field 'mTvItemSelectaddrListName'");
    target.mTvItemSelectaddrListName = finder.castView(view, R.id.tv_item_selectaddr_list_name, "field 'mTvItemSelectaddrListName'");
    view = finder.findRequiredView(source, R.id.tv_item_selectaddr_list_phone, "field 'mTvItemSelectaddrListPhone'");
    target.mTvItemSelectaddrListPhone = finder.castView(view, R.id.tv_item_selectaddr_list_phone, "field 'mTvItemSelectaddrListPhone'");
    view = finder.findRequiredView(source, R.id.tv_item_selectaddr_list_address, "field 'mTvItemSelectaddrListAddress'");
    target.mTvItemSelectaddrListAddress = finder.castView(view, R.id.tv_item_selectaddr_list_address, "field 'mTvItemSelectaddrListAddress'");
    view = finder.findRequiredView(source, R.id.rbtn_item_selectaddr_list_setdefault, "field 'mRbtnItemSelectaddrListSetdefault'");
    target.mRbtnItemSelectaddrListSetdefault = finder.castView(view, R.id.rbtn_item_selectaddr_list_setdefault, "field 'mRbtnItemSelectaddrListSetdefault'");
    view = finder.findRequiredView(source, R.id.tv_item_selectaddr_list_edit, "field 'mTvItemSelectaddrListEdit'");
    target.mTvItemSelectaddrListEdit = finder.castView(view, R.id.tv_item_selectaddr_list_edit, "field 'mTvItemSelectaddrListEdit'");
    view = finder.findRequiredView(source, R.id.tv_item_selectaddr_list_delete, "field 'mTvItemSelectaddrListDelete'");
    target.mTvItemSelectaddrListDelete = finder.castView(view, R.id.tv_item_selectaddr_list_delete, "field 'mTvItemSelectaddrListDelete'");
  }

  /**
   * Sets all six fields back to null so the holder no longer points at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mTvItemSelectaddrListName = null;
    target.mTvItemSelectaddrListPhone = null;
    target.mTvItemSelectaddrListAddress = null;
    target.mRbtnItemSelectaddrListSetdefault = null;
    target.mTvItemSelectaddrListEdit = null;
    target.mTvItemSelectaddrListDelete = null;
  }
}
