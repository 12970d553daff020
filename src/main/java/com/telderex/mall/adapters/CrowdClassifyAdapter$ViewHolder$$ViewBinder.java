/*
 * Fills and clears the two view fields of CrowdClassifyAdapter.ViewHolder: bind looks up the image
 * and text views by id in the row and casts each to its field's type, and unbind sets both back to
 * null.
 */
package com.telderex.mall.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CrowdClassifyAdapter$ViewHolder$$ViewBinder<T extends CrowdClassifyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with a message naming the field if the id is missing from the source or the
   * view has another type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.itemCrowdfundingClassifyListImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowdfunding_classify_list_img, "field 'itemCrowdfundingClassifyListImg'"), R.id.item_crowdfunding_classify_list_img, "field 'itemCrowdfundingClassifyListImg'");
    target.itemCrowdfundingClassifyListTextview = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowdfunding_classify_list_textview, "field 'itemCrowdfundingClassifyListTextview'"), R.id.item_crowdfunding_classify_list_textview, "field 'itemCrowdfundingClassifyListTextview'");
  }

  /**
   * The holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.itemCrowdfundingClassifyListImg = null;
    target.itemCrowdfundingClassifyListTextview = null;
  }
}
