/*
 * Connects the views of an inflated crowdfunding cell layout to the matching fields of a
 * CrowdfundingPeriodCell, and disconnects them again. bind looks up each view by its id in the
 * given source and casts it to the field's type. unbind sets those same ten fields back to null.
 */
package com.telderex.mall.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * It is typed on T, so the same binder serves CrowdfundingPeriodCell or any subclass of it.
 */
public class CrowdfundingPeriodCell$$ViewBinder<T extends CrowdfundingPeriodCell> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: findRequiredView throws with the quoted field description if the id is
   * missing from source, and castView throws with the same description if the view is not of the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each field is assigned straight after its own
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_crowdfunding_list_single_image, "field 'mIvItemCrowdfundingListSingleImage'");
    target.mIvItemCrowdfundingListSingleImage = finder.castView(view, R.id.iv_item_crowdfunding_list_single_image, "field 'mIvItemCrowdfundingListSingleImage'");
    view = finder.findRequiredView(source, R.id.iv_item_crowdfunding_list_single_label, "field 'mIvItemCrowdfundingListSingleLabel'");
    target.mIvItemCrowdfundingListSingleLabel = finder.castView(view, R.id.iv_item_crowdfunding_list_single_label, "field 'mIvItemCrowdfundingListSingleLabel'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_list_single_name, "field 'mTvItemCrowdfundingListSingleName'");
    target.mTvItemCrowdfundingListSingleName = finder.castView(view, R.id.tv_item_crowdfunding_list_single_name, "field 'mTvItemCrowdfundingListSingleName'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_list_single_periodid, "field 'mTvItemCrowdfundingListSinglePeriodid'");
    target.mTvItemCrowdfundingListSinglePeriodid = finder.castView(view, R.id.tv_item_crowdfunding_list_single_periodid, "field 'mTvItemCrowdfundingListSinglePeriodid'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_list_single_progress, "field 'mTvItemCrowdfundingListSingleProgress'");
    target.mTvItemCrowdfundingListSingleProgress = finder.castView(view, R.id.tv_item_crowdfunding_list_single_progress, "field 'mTvItemCrowdfundingListSingleProgress'");
    view = finder.findRequiredView(source, R.id.pb_item_crowdfunding_list_single_progress, "field 'mPbItemCrowdfundingListSingleProgress'");
    target.mPbItemCrowdfundingListSingleProgress = finder.castView(view, R.id.pb_item_crowdfunding_list_single_progress, "field 'mPbItemCrowdfundingListSingleProgress'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_list_single_username, "field 'mTvItemCrowdfundingListSingleUsername'");
    target.mTvItemCrowdfundingListSingleUsername = finder.castView(view, R.id.tv_item_crowdfunding_list_single_username, "field 'mTvItemCrowdfundingListSingleUsername'");
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_list_single_winningnumber, "field 'mTvItemCrowdfundingListSingleWinningnumber'");
    target.mTvItemCrowdfundingListSingleWinningnumber = finder.castView(view, R.id.tv_item_crowdfunding_list_single_winningnumber, "field 'mTvItemCrowdfundingListSingleWinningnumber'");
    // The countdown field is a CoutdownTextView, so castView must yield that type here.
    view = finder.findRequiredView(source, R.id.tv_item_crowdfunding_list_single_countdown, "field 'mTvItemCrowdfundingListSingleCountdown'");
    target.mTvItemCrowdfundingListSingleCountdown = finder.castView(view, R.id.tv_item_crowdfunding_list_single_countdown, "field 'mTvItemCrowdfundingListSingleCountdown'");
    view = finder.findRequiredView(source, R.id.ll_item_crowdfunding_list_single_comesoon, "field 'mLlItemCrowdfundingListSingleComesoon'");
    target.mLlItemCrowdfundingListSingleComesoon = finder.castView(view, R.id.ll_item_crowdfunding_list_single_comesoon, "field 'mLlItemCrowdfundingListSingleComesoon'");
  }

  /**
   * Clears every field set in bind, in the same order, so the cell stops holding references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mIvItemCrowdfundingListSingleImage = null;
    target.mIvItemCrowdfundingListSingleLabel = null;
    target.mTvItemCrowdfundingListSingleName = null;
    target.mTvItemCrowdfundingListSinglePeriodid = null;
    target.mTvItemCrowdfundingListSingleProgress = null;
    target.mPbItemCrowdfundingListSingleProgress = null;
    target.mTvItemCrowdfundingListSingleUsername = null;
    target.mTvItemCrowdfundingListSingleWinningnumber = null;
    target.mTvItemCrowdfundingListSingleCountdown = null;
    target.mLlItemCrowdfundingListSingleComesoon = null;
  }
}
