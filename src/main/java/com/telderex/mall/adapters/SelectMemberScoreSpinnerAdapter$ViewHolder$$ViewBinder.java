/*
 * Looks up the name, arrow and total-score views of a spinner row by resource id and stores them
 * in the holder, then clears all three fields in unbind. Each lookup goes through
 * findRequiredView, so the row layout must contain all three ids, and castView converts each view
 * to the type of its field.
 */
package com.telderex.mall.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class SelectMemberScoreSpinnerAdapter$ViewHolder$$ViewBinder<T extends SelectMemberScoreSpinnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_spinner_selectmemberscore_name, "field 'mTvItemSpinnerSelectmemberscoreName'");
    target.mTvItemSpinnerSelectmemberscoreName = finder.castView(view, R.id.tv_item_spinner_selectmemberscore_name, "field 'mTvItemSpinnerSelectmemberscoreName'");
    // The arrow is bound here, but the adapter changes its visibility through findViewById on the
    // row rather than through this field.
    view = finder.findRequiredView(source, R.id.iv_item_spinner_selectmemberscore_arr, "field 'mIvItemSpinnerSelectmemberscoreArr'");
    target.mIvItemSpinnerSelectmemberscoreArr = finder.castView(view, R.id.iv_item_spinner_selectmemberscore_arr, "field 'mIvItemSpinnerSelectmemberscoreArr'");
    view = finder.findRequiredView(source, R.id.tv_item_spinner_selectmemberscore_totalscore, "field 'mTvItemSpinnerSelectmemberscoreTotalscore'");
    target.mTvItemSpinnerSelectmemberscoreTotalscore = finder.castView(view, R.id.tv_item_spinner_selectmemberscore_totalscore, "field 'mTvItemSpinnerSelectmemberscoreTotalscore'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, no holder field still refers to a view of the recycled spinner row.
    target.mTvItemSpinnerSelectmemberscoreName = null;
    target.mIvItemSpinnerSelectmemberscoreArr = null;
    target.mTvItemSpinnerSelectmemberscoreTotalscore = null;
  }
}
