/*
 * Links the views of a CrowdSearchActivity's inflated layout to its annotated fields. bind looks
 * up each of seven required views by resource id in the source, casts it to the field's declared
 * type and stores it in the target. unbind sets the same seven fields back to null. The fields are
 * written directly, so they must not be private in the activity. bind only succeeds once the
 * layout holding every id is in place, which CrowdSearchActivity ensures by calling
 * ButterKnife.bind after setContentView.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telderex.mall.widget.AutoLineFeedLayout;
import com.telderex.mallapp.R;

public class CrowdSearchActivity$$ViewBinder<T extends CrowdSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id stops binding with an error naming
   * the quoted field instead of leaving a null field behind. The string argument is used only in
   * that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crowd_funding_search_back, "field 'crowdFundingSearchBack'");
    target.crowdFundingSearchBack = finder.castView(view, R.id.crowd_funding_search_back, "field 'crowdFundingSearchBack'");
    view = finder.findRequiredView(source, R.id.crowd_funding_search_edit, "field 'crowdFundingSearchEdit'");
    target.crowdFundingSearchEdit = finder.castView(view, R.id.crowd_funding_search_edit, "field 'crowdFundingSearchEdit'");
    view = finder.findRequiredView(source, R.id.crowd_funding_latelysearch_linearlayout, "field 'crowd_funding_latelysearch_linearlayout'");
    target.crowd_funding_latelysearch_linearlayout = finder.castView(view, R.id.crowd_funding_latelysearch_linearlayout, "field 'crowd_funding_latelysearch_linearlayout'");
    // The id crowd_funding_search_linearlayout feeds the field
    // crowdFundingLatelysearchLinearlayout, matching the @Bind annotation on that field.
    view = finder.findRequiredView(source, R.id.crowd_funding_search_linearlayout, "field 'crowdFundingLatelysearchLinearlayout'");
    target.crowdFundingLatelysearchLinearlayout = finder.castView(view, R.id.crowd_funding_search_linearlayout, "field 'crowdFundingLatelysearchLinearlayout'");
    view = finder.findRequiredView(source, R.id.crowd_funding_search_shopping, "field 'crowdFundingSearchShopping'");
    target.crowdFundingSearchShopping = finder.castView(view, R.id.crowd_funding_search_shopping, "field 'crowdFundingSearchShopping'");
    view = finder.findRequiredView(source, R.id.crowd_funding_latelysearch_hotlayout, "field 'crowdFundingLatelysearchHotlayout'");
    target.crowdFundingLatelysearchHotlayout = finder.castView(view, R.id.crowd_funding_latelysearch_hotlayout, "field 'crowdFundingLatelysearchHotlayout'");
    view = finder.findRequiredView(source, R.id.crowd_funding_latelysearch_delete, "field 'crowdFundingLatelysearchDelete'");
    target.crowdFundingLatelysearchDelete = finder.castView(view, R.id.crowd_funding_latelysearch_delete, "field 'crowdFundingLatelysearchDelete'");
  }

  /**
   * Drops the view references so the target no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.crowdFundingSearchBack = null;
    target.crowdFundingSearchEdit = null;
    target.crowd_funding_latelysearch_linearlayout = null;
    target.crowdFundingLatelysearchLinearlayout = null;
    target.crowdFundingSearchShopping = null;
    target.crowdFundingLatelysearchHotlayout = null;
    target.crowdFundingLatelysearchDelete = null;
  }
}
