/*
 * Binds AppraiseActivity's four view fields. bind looks up each required view by id in source and
 * casts it to the field's type; the field name is passed along for the error raised when a view is
 * missing or has the wrong type. unbind sets the same four fields back to null. The views can only
 * be found once the target's layout is set, which is why AppraiseActivity calls ButterKnife.bind
 * after setContentView.
 */
package com.telderex.mall.activitys.services;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class AppraiseActivity$$ViewBinder<T extends com.telderex.mall.activitys.services.AppraiseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so the commit button, rating bar, input
    // and limit text must all exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_vip_appraise_commit, "field 'mTvVipAppraiseCommit'");
    target.mTvVipAppraiseCommit = finder.<TextView>castView(view, R.id.tv_vip_appraise_commit, "field 'mTvVipAppraiseCommit'");
    view = finder.findRequiredView(source, R.id.ratingbar_servicedetail_commentresult_score, "field 'mRatingbarServicedetailCommentresultScore'");
    target.mRatingbarServicedetailCommentresultScore = finder.<RatingBar>castView(view, R.id.ratingbar_servicedetail_commentresult_score, "field 'mRatingbarServicedetailCommentresultScore'");
    view = finder.findRequiredView(source, R.id.edit_vip_appraise_input, "field 'mEditVipAppraiseInput'");
    target.mEditVipAppraiseInput = finder.<EditText>castView(view, R.id.edit_vip_appraise_input, "field 'mEditVipAppraiseInput'");
    view = finder.findRequiredView(source, R.id.tv_vip_appraise_limit, "field 'mTvVipAppraiseLimit'");
    target.mTvVipAppraiseLimit = finder.<TextView>castView(view, R.id.tv_vip_appraise_limit, "field 'mTvVipAppraiseLimit'");
  }

  @Override
  public void unbind(T target) {
    target.mTvVipAppraiseCommit = null;
    target.mRatingbarServicedetailCommentresultScore = null;
    target.mEditVipAppraiseInput = null;
    target.mTvVipAppraiseLimit = null;
  }
}
