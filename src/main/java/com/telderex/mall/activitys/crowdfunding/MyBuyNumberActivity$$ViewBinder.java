/*
 * Connects the three view fields of MyBuyNumberActivity to the views in its layout, and clears
 * them again on unbind. The finder looks up each view by resource id and casts it to the field's
 * type. The quoted field name is passed along so a missing or wrongly typed view can be reported
 * by name.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class MyBuyNumberActivity$$ViewBinder<T extends com.telderex.mall.activitys.crowdfunding.MyBuyNumberActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Nulls the same three fields that bind sets, so the target no longer holds its views.
     */
    @Override public void unbind(T target) {
      target.mTvCrowdfundingMynumberPeriodid = null;
      target.mTvCrowdfundingMynumberBuycount = null;
      target.mGridViewCrowdfundingMynumber = null;
    }

    /**
     * Each view is required, so every id must exist in the source's layout before the target's
     * fields are used.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_crowdfunding_mynumber_periodid, "field 'mTvCrowdfundingMynumberPeriodid'");
      target.mTvCrowdfundingMynumberPeriodid = (TextView) finder.castView(view, R.id.tv_crowdfunding_mynumber_periodid, "field 'mTvCrowdfundingMynumberPeriodid'");
      view = finder.findRequiredView(source, R.id.tv_crowdfunding_mynumber_buycount, "field 'mTvCrowdfundingMynumberBuycount'");
      target.mTvCrowdfundingMynumberBuycount = (TextView) finder.castView(view, R.id.tv_crowdfunding_mynumber_buycount, "field 'mTvCrowdfundingMynumberBuycount'");
      view = finder.findRequiredView(source, R.id.gridView_crowdfunding_mynumber, "field 'mGridViewCrowdfundingMynumber'");
      target.mGridViewCrowdfundingMynumber = (GridView) finder.castView(view, R.id.gridView_crowdfunding_mynumber, "field 'mGridViewCrowdfundingMynumber'");
    }
  }
