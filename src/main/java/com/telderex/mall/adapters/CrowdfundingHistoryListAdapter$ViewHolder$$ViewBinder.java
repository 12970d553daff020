/*
 * Connects each view field of the adapter's ViewHolder to the view with the matching id inside one
 * inflated item layout, and later clears those fields. bind handles the nineteen ids in the
 * holder's declared order: findRequiredView looks each id up in the source, and castView converts
 * the result to the field's declared type. The quoted field name is used only to build an error
 * message. unbind sets the same nineteen fields to null so the holder drops its view references.
 * bind must run, through ButterKnife.bind in the holder's constructor, before the adapter's
 * getView reads any field.
 */
package com.telderex.mall.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * The type parameter lets one binder serve ViewHolder and any subclass, because every assignment
 * goes through T's inherited fields.
 */
public class CrowdfundingHistoryListAdapter$ViewHolder$$ViewBinder<T extends CrowdfundingHistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * For a ViewHolder, source is the item's root View handed to ButterKnife.bind, and the finder
     * searches that view's tree. The single local view is reused for every lookup; each value is
     * kept only until its field is assigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // layout, rather than leaving the field null. An item layout without this id therefore
        // breaks binding at inflation time, not later in getView.
        view = (View) finder.findRequiredView(source, R.id.iv_item_crowdfunding_history_list_image, "field 'mIvItemCrowdfundingHistoryListImage'");
        target.mIvItemCrowdfundingHistoryListImage = finder.castView(view, R.id.iv_item_crowdfunding_history_list_image, "field 'mIvItemCrowdfundingHistoryListImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_productname, "field 'mTvItemCrowdfundingHistoryListProductname'");
        target.mTvItemCrowdfundingHistoryListProductname = finder.castView(view, R.id.tv_item_crowdfunding_history_list_productname, "field 'mTvItemCrowdfundingHistoryListProductname'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_period, "field 'mTvItemCrowdfundingHistoryListPeriod'");
        target.mTvItemCrowdfundingHistoryListPeriod = finder.castView(view, R.id.tv_item_crowdfunding_history_list_period, "field 'mTvItemCrowdfundingHistoryListPeriod'");
        // castView infers the target type from the field, so the view with this id must be a
        // ProgressBar or a subclass, or the cast fails and the quoted field name is reported.
        view = (View) finder.findRequiredView(source, R.id.pb_item_crowdfunding_history_list_progress, "field 'mPbItemCrowdfundingHistoryListProgress'");
        target.mPbItemCrowdfundingHistoryListProgress = finder.castView(view, R.id.pb_item_crowdfunding_history_list_progress, "field 'mPbItemCrowdfundingHistoryListProgress'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_totalcount, "field 'mTvItemCrowdfundingHistoryListTotalcount'");
        target.mTvItemCrowdfundingHistoryListTotalcount = finder.castView(view, R.id.tv_item_crowdfunding_history_list_totalcount, "field 'mTvItemCrowdfundingHistoryListTotalcount'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_leftcount, "field 'mTvItemCrowdfundingHistoryListLeftcount'");
        target.mTvItemCrowdfundingHistoryListLeftcount = finder.castView(view, R.id.tv_item_crowdfunding_history_list_leftcount, "field 'mTvItemCrowdfundingHistoryListLeftcount'");
        // The same holds for container ids. The three LinearLayout fields must point at
        // LinearLayout views, or castView rejects them.
        view = (View) finder.findRequiredView(source, R.id.ll_item_crowdfunding_history_list_count, "field 'mLlItemCrowdfundingHistoryListCount'");
        target.mLlItemCrowdfundingHistoryListCount = finder.castView(view, R.id.ll_item_crowdfunding_history_list_count, "field 'mLlItemCrowdfundingHistoryListCount'");
        // This id and the winner_winnerid id below are separate views. The adapter fills one in
        // the winner panel and the other in the list-type-3 row, so renaming either means updating
        // both this line and the holder.
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_winnerid, "field 'mTvItemCrowdfundingHistoryListWinnerid'");
        target.mTvItemCrowdfundingHistoryListWinnerid = finder.castView(view, R.id.tv_item_crowdfunding_history_list_winnerid, "field 'mTvItemCrowdfundingHistoryListWinnerid'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_addrtips, "field 'mTvItemCrowdfundingHistoryListAddrtips'");
        target.mTvItemCrowdfundingHistoryListAddrtips = finder.castView(view, R.id.tv_item_crowdfunding_history_list_addrtips, "field 'mTvItemCrowdfundingHistoryListAddrtips'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_confirmaddr, "field 'mTvItemCrowdfundingHistoryListConfirmaddr'");
        target.mTvItemCrowdfundingHistoryListConfirmaddr = finder.castView(view, R.id.tv_item_crowdfunding_history_list_confirmaddr, "field 'mTvItemCrowdfundingHistoryListConfirmaddr'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_mybuycount, "field 'mTvItemCrowdfundingHistoryListMybuycount'");
        target.mTvItemCrowdfundingHistoryListMybuycount = finder.castView(view, R.id.tv_item_crowdfunding_history_list_mybuycount, "field 'mTvItemCrowdfundingHistoryListMybuycount'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_status, "field 'mTvItemCrowdfundingHistoryListStatus'");
        target.mTvItemCrowdfundingHistoryListStatus = finder.castView(view, R.id.tv_item_crowdfunding_history_list_status, "field 'mTvItemCrowdfundingHistoryListStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_winnername, "field 'mTvItemCrowdfundingHistoryListWinnername'");
        target.mTvItemCrowdfundingHistoryListWinnername = finder.castView(view, R.id.tv_item_crowdfunding_history_list_winnername, "field 'mTvItemCrowdfundingHistoryListWinnername'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_winnerbuycount, "field 'mTvItemCrowdfundingHistoryListWinnerbuycount'");
        target.mTvItemCrowdfundingHistoryListWinnerbuycount = finder.castView(view, R.id.tv_item_crowdfunding_history_list_winnerbuycount, "field 'mTvItemCrowdfundingHistoryListWinnerbuycount'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_winner_winnerid, "field 'mTvItemCrowdfundingHistoryListWinnerWinnerid'");
        target.mTvItemCrowdfundingHistoryListWinnerWinnerid = finder.castView(view, R.id.tv_item_crowdfunding_history_list_winner_winnerid, "field 'mTvItemCrowdfundingHistoryListWinnerWinnerid'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_drawtime, "field 'mTvItemCrowdfundingHistoryListDrawtime'");
        target.mTvItemCrowdfundingHistoryListDrawtime = finder.castView(view, R.id.tv_item_crowdfunding_history_list_drawtime, "field 'mTvItemCrowdfundingHistoryListDrawtime'");
        // The winner and calculating containers are bound like the other views; the adapter
        // toggles their visibility as groups instead of hiding each child.
        view = (View) finder.findRequiredView(source, R.id.ll_item_crowdfunding_history_list_winner, "field 'mLlItemCrowdfundingHistoryListWinner'");
        target.mLlItemCrowdfundingHistoryListWinner = finder.castView(view, R.id.ll_item_crowdfunding_history_list_winner, "field 'mLlItemCrowdfundingHistoryListWinner'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_crowdfunding_history_list_calculating, "field 'mTvItemCrowdfundingHistoryListCalculating'");
        target.mTvItemCrowdfundingHistoryListCalculating = finder.castView(view, R.id.tv_item_crowdfunding_history_list_calculating, "field 'mTvItemCrowdfundingHistoryListCalculating'");
        view = (View) finder.findRequiredView(source, R.id.ll_item_crowdfunding_history_list_calculating, "field 'mLlItemCrowdfundingHistoryListCalculating'");
        target.mLlItemCrowdfundingHistoryListCalculating = finder.castView(view, R.id.ll_item_crowdfunding_history_list_calculating, "field 'mLlItemCrowdfundingHistoryListCalculating'");
    }

    /**
     * The nulls are assigned in the same order as bind, field for field, so adding a view to the
     * holder needs a matching line here as well as in bind.
     */
    @Override
    public void unbind(T target) {
        target.mIvItemCrowdfundingHistoryListImage = null;
        target.mTvItemCrowdfundingHistoryListProductname = null;
        target.mTvItemCrowdfundingHistoryListPeriod = null;
        target.mPbItemCrowdfundingHistoryListProgress = null;
        target.mTvItemCrowdfundingHistoryListTotalcount = null;
        target.mTvItemCrowdfundingHistoryListLeftcount = null;
        target.mLlItemCrowdfundingHistoryListCount = null;
        target.mTvItemCrowdfundingHistoryListWinnerid = null;
        target.mTvItemCrowdfundingHistoryListAddrtips = null;
        target.mTvItemCrowdfundingHistoryListConfirmaddr = null;
        target.mTvItemCrowdfundingHistoryListMybuycount = null;
        target.mTvItemCrowdfundingHistoryListStatus = null;
        target.mTvItemCrowdfundingHistoryListWinnername = null;
        target.mTvItemCrowdfundingHistoryListWinnerbuycount = null;
        target.mTvItemCrowdfundingHistoryListWinnerWinnerid = null;
        target.mTvItemCrowdfundingHistoryListDrawtime = null;
        target.mLlItemCrowdfundingHistoryListWinner = null;
        target.mTvItemCrowdfundingHistoryListCalculating = null;
        target.mLlItemCrowdfundingHistoryListCalculating = null;
    }
}
