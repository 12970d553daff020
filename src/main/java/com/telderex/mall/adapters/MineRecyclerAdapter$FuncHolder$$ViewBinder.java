/*
 * Looks up the icon and name views of a function row by resource id and assigns them to the
 * holder's fields, then sets both fields back to null in unbind.
 */
package com.telderex.mall.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class MineRecyclerAdapter$FuncHolder$$ViewBinder<T extends MineRecyclerAdapter.FuncHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched with findRequiredView and then cast to the field's declared type, and
    // the quoted field name identifies the field in the failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_item_mine_func_icon, "field 'mIvItemMineFuncIcon'");
    target.mIvItemMineFuncIcon = finder.castView(view, R.id.iv_item_mine_func_icon, "field 'mIvItemMineFuncIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_func_name, "field 'mTvItemMineFuncName'");
    target.mTvItemMineFuncName = finder.castView(view, R.id.tv_item_mine_func_name, "field 'mTvItemMineFuncName'");
  }

  @Override
  public void unbind(T target) {
    target.mIvItemMineFuncIcon = null;
    target.mTvItemMineFuncName = null;
  }
}
