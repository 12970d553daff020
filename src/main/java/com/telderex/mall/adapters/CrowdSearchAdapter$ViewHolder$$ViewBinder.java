/*
 * Fills the six view fields of CrowdSearchAdapter.ViewHolder from one search row and clears them
 * again. bind looks up the image, the name, the progress bar and three text views by id and casts
 * each to its field's type. unbind sets all six to null.
 */
package com.telderex.mall.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CrowdSearchAdapter$ViewHolder$$ViewBinder<T extends CrowdSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. If an id is absent from the source or the view is of another class,
   * the finder fails with a message naming the field. The error then shows up when the row is
   * bound, not when getView first uses the field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.itemCrowfundingSearchImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_search_image, "field 'itemCrowfundingSearchImage'"), R.id.item_crowfunding_search_image, "field 'itemCrowfundingSearchImage'");
    target.itemCrowfundingSearchName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_search_name, "field 'itemCrowfundingSearchName'"), R.id.item_crowfunding_search_name, "field 'itemCrowfundingSearchName'");
    target.pbCrowdfundingSearchProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_crowdfunding_search_progress, "field 'pbCrowdfundingSearchProgress'"), R.id.pb_crowdfunding_search_progress, "field 'pbCrowdfundingSearchProgress'");
    target.itemCrowfundingSearchAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_search_add, "field 'itemCrowfundingSearchAdd'"), R.id.item_crowfunding_search_add, "field 'itemCrowfundingSearchAdd'");
    target.itemCrowfundingSearchtSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_searcht_sum, "field 'itemCrowfundingSearchtSum'"), R.id.item_crowfunding_searcht_sum, "field 'itemCrowfundingSearchtSum'");
    target.itemCrowfundingSearchtSurplus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_searcht_surplus, "field 'itemCrowfundingSearchtSurplus'"), R.id.item_crowfunding_searcht_surplus, "field 'itemCrowfundingSearchtSurplus'");
  }

  /**
   * After this the holder keeps no references to the row's views, so it must be bound again before
   * use.
   */
  @Override public void unbind(T target) {
    target.itemCrowfundingSearchImage = null;
    target.itemCrowfundingSearchName = null;
    target.pbCrowdfundingSearchProgress = null;
    target.itemCrowfundingSearchAdd = null;
    target.itemCrowfundingSearchtSum = null;
    target.itemCrowfundingSearchtSurplus = null;
  }
}
