/*
 * Looks up the banner image, round logo and score views of a card row by resource id, stores them
 * in the holder's fields, and releases those fields in unbind.
 */
package com.telderex.mall.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class MineRecyclerAdapter$MyHolder$$ViewBinder<T extends MineRecyclerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_mine_vipcard_image, "field 'mIvItemMineVipcardImage'");
    target.mIvItemMineVipcardImage = finder.castView(view, R.id.iv_item_mine_vipcard_image, "field 'mIvItemMineVipcardImage'");
    // The logo id is cast to the field's declared type, a RoundAngleImageView, so the layout must
    // place that view class under this id.
    view = finder.findRequiredView(source, R.id.riv_item_mine_vipcard_logo, "field 'mRivItemMineVipcardLogo'");
    target.mRivItemMineVipcardLogo = finder.castView(view, R.id.riv_item_mine_vipcard_logo, "field 'mRivItemMineVipcardLogo'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_vipcard_score, "field 'mTvItemMineVipcardScore'");
    target.mTvItemMineVipcardScore = finder.castView(view, R.id.tv_item_mine_vipcard_score, "field 'mTvItemMineVipcardScore'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field to null stops the holder from referring to the row's views after
    // unbind.
    target.mIvItemMineVipcardImage = null;
    target.mRivItemMineVipcardLogo = null;
    target.mTvItemMineVipcardScore = null;
  }
}
