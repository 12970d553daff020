/*
 * Connects an AppraiseListAdapter.ViewHolder to the views of one appraisal row and later
 * disconnects it. bind finds each of the five views (avatar, name, star rating, time, appraisal
 * text) in source through the Finder, casts it to its field's type and stores it on the target.
 * unbind sets the same five fields back to null, so the holder no longer refers to the row's
 * views. The field names in the strings serve only as labels in error messages.
 */
package com.telderex.mall.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.RoundAngleImageView;

public class AppraiseListAdapter$ViewHolder$$ViewBinder<T extends AppraiseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the field description in its error, so a layout without this id makes
    // bind fail with that field's name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.riv_item_vip_appraiselist_avatar, "field 'mRivItemVipAppraiselistAvatar'");
    // castView casts to the field's declared type, here RoundAngleImageView, and reuses the same
    // description if the view has another type.
    target.mRivItemVipAppraiselistAvatar = finder.castView(view, R.id.riv_item_vip_appraiselist_avatar, "field 'mRivItemVipAppraiselistAvatar'");
    view = finder.findRequiredView(source, R.id.tv_item_vip_appraiselist_name, "field 'mTvItemVipAppraiselistName'");
    target.mTvItemVipAppraiselistName = finder.castView(view, R.id.tv_item_vip_appraiselist_name, "field 'mTvItemVipAppraiselistName'");
    view = finder.findRequiredView(source, R.id.ratingbar_item_vip_appraiselist_star, "field 'mRatingbarItemVipAppraiselistStar'");
    target.mRatingbarItemVipAppraiselistStar = finder.castView(view, R.id.ratingbar_item_vip_appraiselist_star, "field 'mRatingbarItemVipAppraiselistStar'");
    view = finder.findRequiredView(source, R.id.tv_item_vip_appraiselist_time, "field 'mTvItemVipAppraiselistTime'");
    target.mTvItemVipAppraiselistTime = finder.castView(view, R.id.tv_item_vip_appraiselist_time, "field 'mTvItemVipAppraiselistTime'");
    view = finder.findRequiredView(source, R.id.tv_item_vip_appraiselist_appraise, "field 'mTvItemVipAppraiselistAppraise'");
    target.mTvItemVipAppraiselistAppraise = finder.castView(view, R.id.tv_item_vip_appraiselist_appraise, "field 'mTvItemVipAppraiselistAppraise'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound; order does not matter here, but all
    // five must be cleared.
    target.mRivItemVipAppraiselistAvatar = null;
    target.mTvItemVipAppraiselistName = null;
    target.mRatingbarItemVipAppraiselistStar = null;
    target.mTvItemVipAppraiselistTime = null;
    target.mTvItemVipAppraiselistAppraise = null;
  }
}
