/*
 * Connects the nine views of a shown-order row to the holder's fields: bind looks each one up by
 * id and casts it, and unbind sets all nine fields back to null. bind must run before the holder
 * touches any field, and after unbind the holder no longer holds the row's views.
 */
package com.telderex.mall.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mall.widget.CommonImageGrid;
import com.telderex.mallapp.R;
import com.yang.view.RoundAngleImageView;

public class FlauntOrderListAdapter$MyHolder$$ViewBinder<T extends FlauntOrderListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id and then casts it to the field's type; either step fails
   * with the quoted field name if the layout lacks the id or the view has another type, so a
   * layout change shows up at bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_item_crowdfunding_comment_avatar, "field 'mCivItemCrowdfundingCommentAvatar'");
    target.mCivItemCrowdfundingCommentAvatar = (RoundAngleImageView) finder.castView(view, R.id.civ_item_crowdfunding_comment_avatar, "field 'mCivItemCrowdfundingCommentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_comment_username, "field 'mTvItemCrowdfundingCommentUsername'");
    target.mTvItemCrowdfundingCommentUsername = (TextView) finder.castView(view, R.id.tv_item_crowdfunding_comment_username, "field 'mTvItemCrowdfundingCommentUsername'");
    view = finder.findRequiredView(source, R.id.ll_item_ratting_comment_user, "field 'mLlItemRattingCommentUser'");
    target.mLlItemRattingCommentUser = (LinearLayout) finder.castView(view, R.id.ll_item_ratting_comment_user, "field 'mLlItemRattingCommentUser'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_comment_comment, "field 'mTvItemCrowdfundingCommentComment'");
    target.mTvItemCrowdfundingCommentComment = (TextView) finder.castView(view, R.id.tv_item_crowdfunding_comment_comment, "field 'mTvItemCrowdfundingCommentComment'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_comment_productname, "field 'mTvItemCrowdfundingCommentProductname'");
    target.mTvItemCrowdfundingCommentProductname = (TextView) finder.castView(view, R.id.tv_item_crowdfunding_comment_productname, "field 'mTvItemCrowdfundingCommentProductname'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_comment_periodid, "field 'mTvItemCrowdfundingCommentPeriodid'");
    target.mTvItemCrowdfundingCommentPeriodid = (TextView) finder.castView(view, R.id.tv_item_crowdfunding_comment_periodid, "field 'mTvItemCrowdfundingCommentPeriodid'");
    // The image grid is a custom widget type, so the cast requires the layout to declare that
    // class or a subclass.
    view = finder.findRequiredView(source, R.id.cig_item_crowdfunding_comment_images, "field 'mCigItemCrowdfundingCommentImages'");
    target.mCigItemCrowdfundingCommentImages = (CommonImageGrid) finder.castView(view, R.id.cig_item_crowdfunding_comment_images, "field 'mCigItemCrowdfundingCommentImages'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_comment_time, "field 'mTvItemCrowdfundingCommentTime'");
    target.mTvItemCrowdfundingCommentTime = (TextView) finder.castView(view, R.id.tv_item_crowdfunding_comment_time, "field 'mTvItemCrowdfundingCommentTime'");
    view = finder.findRequiredView(source, R.id.ll_item_ratting_comment_detail, "field 'mLlItemRattingCommentDetail'");
    target.mLlItemRattingCommentDetail = (LinearLayout) finder.castView(view, R.id.ll_item_ratting_comment_detail, "field 'mLlItemRattingCommentDetail'");
  }

  /**
   * Clears all nine fields, the same set bind filled, so none of the row's views stay referenced
   * by the holder.
   */
  @Override public void unbind(T target) {
    target.mCivItemCrowdfundingCommentAvatar = null;
    target.mTvItemCrowdfundingCommentUsername = null;
    target.mLlItemRattingCommentUser = null;
    target.mTvItemCrowdfundingCommentComment = null;
    target.mTvItemCrowdfundingCommentProductname = null;
    target.mTvItemCrowdfundingCommentPeriodid = null;
    target.mCigItemCrowdfundingCommentImages = null;
    target.mTvItemCrowdfundingCommentTime = null;
    target.mLlItemRattingCommentDetail = null;
  }
}
