/*
 * Copies the seven views of the crowdfunding share popup layout into the matching fields of a
 * PopupShareTipsView, and clears those fields again on unbind. bind looks up each id in the given
 * source through the ButterKnife Finder and casts it to the field's type. It also attaches click
 * listeners to the share button and to the close button. unbind sets every field that bind filled
 * back to null.
 */
package com.telderex.mall.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.RoundAngleImageView;

public class PopupShareTipsView$$ViewBinder<T extends PopupShareTipsView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // source, so every bound view here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.civ_pop_crowdfunding_share_img, "field 'mCivPopCrowdfundingShareImg'");
        target.mCivPopCrowdfundingShareImg = (RoundAngleImageView) finder.castView(view, R.id.civ_pop_crowdfunding_share_img, "field 'mCivPopCrowdfundingShareImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_pop_crowdfunding_share_productname, "field 'mTvPopCrowdfundingShareProductname'");
        target.mTvPopCrowdfundingShareProductname = (TextView) finder.castView(view, R.id.tv_pop_crowdfunding_share_productname, "field 'mTvPopCrowdfundingShareProductname'");
        view = (View) finder.findRequiredView(source, R.id.tv_pop_crowdfunding_share_periodid, "field 'mTvPopCrowdfundingSharePeriodid'");
        target.mTvPopCrowdfundingSharePeriodid = (TextView) finder.castView(view, R.id.tv_pop_crowdfunding_share_periodid, "field 'mTvPopCrowdfundingSharePeriodid'");
        view = (View) finder.findRequiredView(source, R.id.tv_pop_crowdfunding_share_count, "field 'mTvPopCrowdfundingShareCount'");
        target.mTvPopCrowdfundingShareCount = (TextView) finder.castView(view, R.id.tv_pop_crowdfunding_share_count, "field 'mTvPopCrowdfundingShareCount'");
        // This description also names the onClick method, so a missing share button is reported
        // against both the field and its click handler.
        view = (View) finder.findRequiredView(source, R.id.tv_pop_crowdfunding_share_sharebtn, "field 'mTvPopCrowdfundingShareSharebtn' and method 'onClick'");
        target.mTvPopCrowdfundingShareSharebtn = (TextView) finder.castView(view, R.id.tv_pop_crowdfunding_share_sharebtn, "field 'mTvPopCrowdfundingShareSharebtn'");
        // The listener goes on the raw view found above rather than on the cast field, but both
        // refer to the same object.
        view.setOnClickListener(new ShareTipsClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ibtn_pop_crowdfunding_share_close, "field 'mIbtnPopCrowdfundingShareClose' and method 'onClick'");
        target.mIbtnPopCrowdfundingShareClose = (ImageButton) finder.castView(view, R.id.ibtn_pop_crowdfunding_share_close, "field 'mIbtnPopCrowdfundingShareClose'");
        view.setOnClickListener(new ShareTipsClickListenerB(this, target));
        view = (View) finder.findRequiredView(source, R.id.fr_pop_crowdfunding_share, "field 'mFrPopCrowdfundingShare'");
        target.mFrPopCrowdfundingShare = (FrameLayout) finder.castView(view, R.id.fr_pop_crowdfunding_share, "field 'mFrPopCrowdfundingShare'");
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.mCivPopCrowdfundingShareImg = null;
        target.mTvPopCrowdfundingShareProductname = null;
        target.mTvPopCrowdfundingSharePeriodid = null;
        target.mTvPopCrowdfundingShareCount = null;
        target.mTvPopCrowdfundingShareSharebtn = null;
        target.mIbtnPopCrowdfundingShareClose = null;
        target.mFrPopCrowdfundingShare = null;
    }
}
