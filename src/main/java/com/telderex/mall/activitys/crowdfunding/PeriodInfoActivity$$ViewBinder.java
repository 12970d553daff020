/*
 * Fills the period detail screen's view fields from its inflated layout, and empties them again
 * later. bind walks the layout once per field. It finds each view by its resource id, casts it to
 * the type that field has in PeriodInfoActivity, and stores it. unbind sets the same 47 fields
 * back to null. The activity calls ButterKnife.bind(this) straight after setContentView, and that
 * call reaches bind. So every id listed here must exist in activity_crowdfunding_periodinfo by
 * that point, or binding fails during onCreate instead of at a later use.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.RoundAngleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type bound lets bind and unbind accept PeriodInfoActivity or any subclass of it. The
 * assignments below can write the fields directly because those fields are package-private and
 * this class is in the same package.
 */
public class PeriodInfoActivity$$ViewBinder<T extends PeriodInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; for ButterKnife.bind(activity) that is the
   * activity itself. Each pair of lines below first fetches a view, then casts and stores it. The
   * single local variable view is reused for every pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException whose message includes the quoted field
    // text when the id is not in the layout. A layout edit that drops one of these ids therefore
    // shows up here, while the activity is being created.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_periodinfo_buy, "field 'mIvCrowdfundingPeriodinfoBuy'");
    // castView casts to the declared type of the receiving field, which is TextView here, and
    // reports the same field text if the view found is of another class. bindPeriodInfo later
    // writes either the buy label or the go-to-next-period label into this view.
    target.mIvCrowdfundingPeriodinfoBuy = finder.castView(view, R.id.iv_crowdfunding_periodinfo_buy, "field 'mIvCrowdfundingPeriodinfoBuy'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_totalprice_left, "field 'mTvCrowdfundingPeriodinfoTotalpriceLeft'");
    target.mTvCrowdfundingPeriodinfoTotalpriceLeft = finder.castView(view, R.id.tv_crowdfunding_periodinfo_totalprice_left, "field 'mTvCrowdfundingPeriodinfoTotalpriceLeft'");
    // The total price text, written by updateTotalPrice as cost times count. It is hidden for
    // every status other than 0.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_totalprice, "field 'mTvCrowdfundingPeriodinfoTotalprice'");
    target.mTvCrowdfundingPeriodinfoTotalprice = finder.castView(view, R.id.tv_crowdfunding_periodinfo_totalprice, "field 'mTvCrowdfundingPeriodinfoTotalprice'");
    // The bottom bar that holds the total price and the buy control. bindPeriodInfo shows it on
    // every bind, then hides it again for a waiting or drawn period that has no next period id.
    view = finder.findRequiredView(source, R.id.rl_preferential_detail_bottom, "field 'mRlPreferentialDetailBottom'");
    target.mRlPreferentialDetailBottom = finder.castView(view, R.id.rl_preferential_detail_bottom, "field 'mRlPreferentialDetailBottom'");
    // The product image view. onCreate resizes it to a 750:600 width-to-height ratio before any
    // picture is loaded into it.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_periodinfo_image, "field 'mIvCrowdfundingPeriodinfoImage'");
    target.mIvCrowdfundingPeriodinfoImage = finder.castView(view, R.id.iv_crowdfunding_periodinfo_image, "field 'mIvCrowdfundingPeriodinfoImage'");
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_periodinfo_arr, "field 'mIvCrowdfundingPeriodinfoArr'");
    target.mIvCrowdfundingPeriodinfoArr = finder.castView(view, R.id.iv_crowdfunding_periodinfo_arr, "field 'mIvCrowdfundingPeriodinfoArr'");
    // The product name line. bindPeriodInfo prefixes it with a status icon span.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_name, "field 'mTvCrowdfundingPeriodinfoName'");
    target.mTvCrowdfundingPeriodinfoName = finder.castView(view, R.id.tv_crowdfunding_periodinfo_name, "field 'mTvCrowdfundingPeriodinfoName'");
    view = finder.findRequiredView(source, R.id.rl_crowdfunding_periodinfo_namelabel, "field 'mRlCrowdfundingPeriodinfoNamelabel'");
    target.mRlCrowdfundingPeriodinfoNamelabel = finder.castView(view, R.id.rl_crowdfunding_periodinfo_namelabel, "field 'mRlCrowdfundingPeriodinfoNamelabel'");
    view = finder.findRequiredView(source, R.id.ll_preferential_detail_toplabel, "field 'mLlPreferentialDetailToplabel'");
    target.mLlPreferentialDetailToplabel = finder.castView(view, R.id.ll_preferential_detail_toplabel, "field 'mLlPreferentialDetailToplabel'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_periodid, "field 'mTvCrowdfundingPeriodinfoPeriodid'");
    target.mTvCrowdfundingPeriodinfoPeriodid = finder.castView(view, R.id.tv_crowdfunding_periodinfo_periodid, "field 'mTvCrowdfundingPeriodinfoPeriodid'");
    // The progress bar, which receives the period's percent cast to an int.
    view = finder.findRequiredView(source, R.id.pb_crowdfunding_periodinfo_progress, "field 'mPbCrowdfundingPeriodinfoProgress'");
    target.mPbCrowdfundingPeriodinfoProgress = finder.castView(view, R.id.pb_crowdfunding_periodinfo_progress, "field 'mPbCrowdfundingPeriodinfoProgress'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_totalcount, "field 'mTvCrowdfundingPeriodinfoTotalcount'");
    target.mTvCrowdfundingPeriodinfoTotalcount = finder.castView(view, R.id.tv_crowdfunding_periodinfo_totalcount, "field 'mTvCrowdfundingPeriodinfoTotalcount'");
    // Shows the shares still needed, computed as the needed count minus the bought count.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_leftcount, "field 'mTvCrowdfundingPeriodinfoLeftcount'");
    target.mTvCrowdfundingPeriodinfoLeftcount = finder.castView(view, R.id.tv_crowdfunding_periodinfo_leftcount, "field 'mTvCrowdfundingPeriodinfoLeftcount'");
    // The not-joined text and the purchase row below are alternatives: bindPeriodInfo shows
    // exactly one of them, depending on the user's own quantity.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_notjoin, "field 'mTvCrowdfundingPeriodinfoNotjoin'");
    target.mTvCrowdfundingPeriodinfoNotjoin = finder.castView(view, R.id.tv_crowdfunding_periodinfo_notjoin, "field 'mTvCrowdfundingPeriodinfoNotjoin'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_buycount, "field 'mTvCrowdfundingPeriodinfoBuycount'");
    target.mTvCrowdfundingPeriodinfoBuycount = finder.castView(view, R.id.tv_crowdfunding_periodinfo_buycount, "field 'mTvCrowdfundingPeriodinfoBuycount'");
    // The purchase row. Clicking it opens MyBuyNumberActivity with the whole period.
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_periodinfo_buyinfo, "field 'mLlCrowdfundingPeriodinfoBuyinfo'");
    target.mLlCrowdfundingPeriodinfoBuyinfo = finder.castView(view, R.id.ll_crowdfunding_periodinfo_buyinfo, "field 'mLlCrowdfundingPeriodinfoBuyinfo'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_myid, "field 'mTvCrowdfundingPeriodinfoMyid'");
    target.mTvCrowdfundingPeriodinfoMyid = finder.castView(view, R.id.tv_crowdfunding_periodinfo_myid, "field 'mTvCrowdfundingPeriodinfoMyid'");
    // The minus control, the count EditText and the plus control. onClick changes the count by
    // minBuyStep and writes it into the EditText, and updateTotalPrice turns the two controls on
    // or off.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_sub, "field 'mTvCrowdfundingPeriodinfoSub'");
    target.mTvCrowdfundingPeriodinfoSub = finder.castView(view, R.id.tv_crowdfunding_periodinfo_sub, "field 'mTvCrowdfundingPeriodinfoSub'");
    view = finder.findRequiredView(source, R.id.edit_crowdfunding_periodinfo_count, "field 'mEditCrowdfundingPeriodinfoCount'");
    target.mEditCrowdfundingPeriodinfoCount = finder.castView(view, R.id.edit_crowdfunding_periodinfo_count, "field 'mEditCrowdfundingPeriodinfoCount'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_add, "field 'mTvCrowdfundingPeriodinfoAdd'");
    target.mTvCrowdfundingPeriodinfoAdd = finder.castView(view, R.id.tv_crowdfunding_periodinfo_add, "field 'mTvCrowdfundingPeriodinfoAdd'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_history, "field 'mTvCrowdfundingPeriodinfoHistory'");
    target.mTvCrowdfundingPeriodinfoHistory = finder.castView(view, R.id.tv_crowdfunding_periodinfo_history, "field 'mTvCrowdfundingPeriodinfoHistory'");
    // Receives the period's creation time, formatted with a date pattern that ends in a start
    // label.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_starttime, "field 'mTvCrowdfundingPeriodinfoStarttime'");
    target.mTvCrowdfundingPeriodinfoStarttime = finder.castView(view, R.id.tv_crowdfunding_periodinfo_starttime, "field 'mTvCrowdfundingPeriodinfoStarttime'");
    // The all-records entry. onClick opens AllPartakeRecordActivity for the period id taken from
    // the intent.
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_periodinfo_all, "field 'mLlCrowdfundingPeriodinfoAll'");
    target.mLlCrowdfundingPeriodinfoAll = finder.castView(view, R.id.ll_crowdfunding_periodinfo_all, "field 'mLlCrowdfundingPeriodinfoAll'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_winner_luckynum_left, "field 'mTvPeriodinfoWinnerLuckynumLeft'");
    target.mTvPeriodinfoWinnerLuckynumLeft = finder.castView(view, R.id.tv_periodinfo_winner_luckynum_left, "field 'mTvPeriodinfoWinnerLuckynumLeft'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_winner_luckynum, "field 'mTvPeriodinfoWinnerLuckynum'");
    target.mTvPeriodinfoWinnerLuckynum = finder.castView(view, R.id.tv_periodinfo_winner_luckynum, "field 'mTvPeriodinfoWinnerLuckynum'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_winner_luckynum_calculateinfo, "field 'mTvPeriodinfoWinnerLuckynumCalculateinfo'");
    target.mTvPeriodinfoWinnerLuckynumCalculateinfo = finder.castView(view, R.id.tv_periodinfo_winner_luckynum_calculateinfo, "field 'mTvPeriodinfoWinnerLuckynumCalculateinfo'");
    // Stored into a RoundAngleImageView field. The winner's portrait is loaded into it, with a
    // default avatar used if loading fails.
    view = finder.findRequiredView(source, R.id.civ_periodinfo_winner_avatar, "field 'mCivPeriodinfoWinnerAvatar'");
    target.mCivPeriodinfoWinnerAvatar = finder.castView(view, R.id.civ_periodinfo_winner_avatar, "field 'mCivPeriodinfoWinnerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_winner_uname, "field 'mTvPeriodinfoWinnerUname'");
    target.mTvPeriodinfoWinnerUname = finder.castView(view, R.id.tv_periodinfo_winner_uname, "field 'mTvPeriodinfoWinnerUname'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_winner_period, "field 'mTvPeriodinfoWinnerPeriod'");
    target.mTvPeriodinfoWinnerPeriod = finder.castView(view, R.id.tv_periodinfo_winner_period, "field 'mTvPeriodinfoWinnerPeriod'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_winner_buycount, "field 'mTvPeriodinfoWinnerBuycount'");
    target.mTvPeriodinfoWinnerBuycount = finder.castView(view, R.id.tv_periodinfo_winner_buycount, "field 'mTvPeriodinfoWinnerBuycount'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_winner_drawtime, "field 'mTvPeriodinfoWinnerDrawtime'");
    target.mTvPeriodinfoWinnerDrawtime = finder.castView(view, R.id.tv_periodinfo_winner_drawtime, "field 'mTvPeriodinfoWinnerDrawtime'");
    // The winner panel. Together with the countdown and progress panels bound nearby, it is one of
    // the three panels bindPeriodInfo switches between by lottery status.
    view = finder.findRequiredView(source, R.id.view_periodinfo_winner, "field 'mViewPeriodinfoWinner'");
    target.mViewPeriodinfoWinner = finder.castView(view, R.id.view_periodinfo_winner, "field 'mViewPeriodinfoWinner'");
    view = finder.findRequiredView(source, R.id.ll_periodinfo_progress, "field 'mLlPeriodinfoProgress'");
    target.mLlPeriodinfoProgress = finder.castView(view, R.id.ll_periodinfo_progress, "field 'mLlPeriodinfoProgress'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_buy_seemore, "field 'mTvCrowdfundingPeriodinfoBuySeemore'");
    target.mTvCrowdfundingPeriodinfoBuySeemore = finder.castView(view, R.id.tv_crowdfunding_periodinfo_buy_seemore, "field 'mTvCrowdfundingPeriodinfoBuySeemore'");
    // The countdown panel's calculation-detail link and its period id text. Clicking the link
    // opens the calculation URL, the same way the winner panel's link does.
    view = finder.findRequiredView(source, R.id.tv_periodinfo_coutdown_luckynum_calculateinfo, "field 'mTvPeriodinfoCoutdownLuckynumCalculateinfo'");
    target.mTvPeriodinfoCoutdownLuckynumCalculateinfo = finder.castView(view, R.id.tv_periodinfo_coutdown_luckynum_calculateinfo, "field 'mTvPeriodinfoCoutdownLuckynumCalculateinfo'");
    view = finder.findRequiredView(source, R.id.tv_periodinfo_coutdown_periodid, "field 'mTvPeriodinfoCoutdownPeriodid'");
    target.mTvPeriodinfoCoutdownPeriodid = finder.castView(view, R.id.tv_periodinfo_coutdown_periodid, "field 'mTvPeriodinfoCoutdownPeriodid'");
    // The countdown time text. stopLocation resets it to zeros when the period is not waiting, and
    // getLooper gives it fake bold and anti-aliasing paint flags.
    view = finder.findRequiredView(source, R.id.tv_periodinfo_coutdown_time, "field 'mTvPeriodinfoCoutdownTime'");
    target.mTvPeriodinfoCoutdownTime = finder.castView(view, R.id.tv_periodinfo_coutdown_time, "field 'mTvPeriodinfoCoutdownTime'");
    view = finder.findRequiredView(source, R.id.view_period_coutdown, "field 'mViewPeriodCoutdown'");
    target.mViewPeriodCoutdown = finder.castView(view, R.id.view_period_coutdown, "field 'mViewPeriodCoutdown'");
    // The count stepper row, which is visible only while the period status is 0.
    view = finder.findRequiredView(source, R.id.rl_periodinfo_buycount_modify, "field 'mRlPeriodinfoBuycountModify'");
    target.mRlPeriodinfoBuycountModify = finder.castView(view, R.id.rl_periodinfo_buycount_modify, "field 'mRlPeriodinfoBuycountModify'");
    // The pull-to-refresh frame. getLooper attaches the activity's refresh handler to it.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    target.mRotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
    // The scroll view whose view tree gets the activity's global layout listener.
    view = finder.findRequiredView(source, R.id.scrollView_periodinfo, "field 'mScrollViewPeriodinfo'");
    target.mScrollViewPeriodinfo = finder.castView(view, R.id.scrollView_periodinfo, "field 'mScrollViewPeriodinfo'");
    // The buy tip text and its container. bindPeriodInfo hides the container first and shows it
    // only when both tip conditions hold.
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_buytips, "field 'mTvCrowdfundingPeriodinfoBuytips'");
    target.mTvCrowdfundingPeriodinfoBuytips = finder.castView(view, R.id.tv_crowdfunding_periodinfo_buytips, "field 'mTvCrowdfundingPeriodinfoBuytips'");
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_periodinfo_buytips, "field 'mLlCrowdfundingPeriodinfoBuytips'");
    target.mLlCrowdfundingPeriodinfoBuytips = finder.castView(view, R.id.ll_crowdfunding_periodinfo_buytips, "field 'mLlCrowdfundingPeriodinfoBuytips'");
    // The provider logo, name and row. The row stays hidden when the product has neither a
    // supplier logo nor a remark.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_periodinfo_provider_logo, "field 'mIvCrowdfundingPeriodinfoProviderLogo'");
    target.mIvCrowdfundingPeriodinfoProviderLogo = finder.castView(view, R.id.iv_crowdfunding_periodinfo_provider_logo, "field 'mIvCrowdfundingPeriodinfoProviderLogo'");
    view = finder.findRequiredView(source, R.id.tv_crowdfunding_periodinfo_provider_name, "field 'mTvCrowdfundingPeriodinfoProviderName'");
    target.mTvCrowdfundingPeriodinfoProviderName = finder.castView(view, R.id.tv_crowdfunding_periodinfo_provider_name, "field 'mTvCrowdfundingPeriodinfoProviderName'");
    view = finder.findRequiredView(source, R.id.ll_crowdfunding_periodinfo_provider, "field 'mLlCrowdfundingPeriodinfoProvider'");
    target.mLlCrowdfundingPeriodinfoProvider = finder.castView(view, R.id.ll_crowdfunding_periodinfo_provider, "field 'mLlCrowdfundingPeriodinfoProvider'");
    // The last lookup. After this line, every field that unbind clears holds a view from the
    // current layout.
    view = finder.findRequiredView(source, R.id.iv_crowdfunding_periodinfo_remark, "field 'mIvCrowdfundingPeriodinfoRemark'");
    target.mIvCrowdfundingPeriodinfoRemark = finder.castView(view, R.id.iv_crowdfunding_periodinfo_remark, "field 'mIvCrowdfundingPeriodinfoRemark'");
  }

  /**
   * Clears the same 47 fields that bind set, so the activity no longer references the old view
   * tree. Any activity method that reads one of these fields afterwards finds null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.mIvCrowdfundingPeriodinfoBuy = null;
    target.mTvCrowdfundingPeriodinfoTotalpriceLeft = null;
    target.mTvCrowdfundingPeriodinfoTotalprice = null;
    target.mRlPreferentialDetailBottom = null;
    target.mIvCrowdfundingPeriodinfoImage = null;
    target.mIvCrowdfundingPeriodinfoArr = null;
    target.mTvCrowdfundingPeriodinfoName = null;
    target.mRlCrowdfundingPeriodinfoNamelabel = null;
    target.mLlPreferentialDetailToplabel = null;
    target.mTvCrowdfundingPeriodinfoPeriodid = null;
    target.mPbCrowdfundingPeriodinfoProgress = null;
    target.mTvCrowdfundingPeriodinfoTotalcount = null;
    target.mTvCrowdfundingPeriodinfoLeftcount = null;
    target.mTvCrowdfundingPeriodinfoNotjoin = null;
    target.mTvCrowdfundingPeriodinfoBuycount = null;
    target.mLlCrowdfundingPeriodinfoBuyinfo = null;
    target.mTvCrowdfundingPeriodinfoMyid = null;
    target.mTvCrowdfundingPeriodinfoSub = null;
    target.mEditCrowdfundingPeriodinfoCount = null;
    target.mTvCrowdfundingPeriodinfoAdd = null;
    target.mTvCrowdfundingPeriodinfoHistory = null;
    target.mTvCrowdfundingPeriodinfoStarttime = null;
    target.mLlCrowdfundingPeriodinfoAll = null;
    target.mTvPeriodinfoWinnerLuckynumLeft = null;
    target.mTvPeriodinfoWinnerLuckynum = null;
    target.mTvPeriodinfoWinnerLuckynumCalculateinfo = null;
    target.mCivPeriodinfoWinnerAvatar = null;
    target.mTvPeriodinfoWinnerUname = null;
    target.mTvPeriodinfoWinnerPeriod = null;
    target.mTvPeriodinfoWinnerBuycount = null;
    target.mTvPeriodinfoWinnerDrawtime = null;
    target.mViewPeriodinfoWinner = null;
    target.mLlPeriodinfoProgress = null;
    target.mTvCrowdfundingPeriodinfoBuySeemore = null;
    target.mTvPeriodinfoCoutdownLuckynumCalculateinfo = null;
    target.mTvPeriodinfoCoutdownPeriodid = null;
    target.mTvPeriodinfoCoutdownTime = null;
    target.mViewPeriodCoutdown = null;
    target.mRlPeriodinfoBuycountModify = null;
    target.mRotateHeaderListViewFrame = null;
    target.mScrollViewPeriodinfo = null;
    target.mTvCrowdfundingPeriodinfoBuytips = null;
    target.mLlCrowdfundingPeriodinfoBuytips = null;
    target.mIvCrowdfundingPeriodinfoProviderLogo = null;
    target.mTvCrowdfundingPeriodinfoProviderName = null;
    target.mLlCrowdfundingPeriodinfoProvider = null;
    target.mIvCrowdfundingPeriodinfoRemark = null;
  }
}
