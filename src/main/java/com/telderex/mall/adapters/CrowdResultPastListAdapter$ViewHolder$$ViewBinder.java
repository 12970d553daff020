/*
 * Connects the six view fields of CrowdResultPastListAdapter.ViewHolder to the views of one result
 * row. bind finds each view by its id in the source and casts it to the field's type, and unbind
 * clears all six. The avatar field is cast to RoundAngleImageView, so the layout's view with that
 * id must be of that class.
 */
package com.telderex.mall.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.RoundAngleImageView;

public class CrowdResultPastListAdapter$ViewHolder$$ViewBinder<T extends CrowdResultPastListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong class fails at once with a
   * message naming the field. This avoids leaving a null field that would only fail later in
   * getView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.itemCrowfundingResultpastImage = (RoundAngleImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_resultpast_image, "field 'itemCrowfundingResultpastImage'"), R.id.item_crowfunding_resultpast_image, "field 'itemCrowfundingResultpastImage'");
    target.itemCrowfundingResultpastName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_resultpast_name, "field 'itemCrowfundingResultpastName'"), R.id.item_crowfunding_resultpast_name, "field 'itemCrowfundingResultpastName'");
    target.itemCrowfundingResultpastQihao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_resultpast_qihao, "field 'itemCrowfundingResultpastQihao'"), R.id.item_crowfunding_resultpast_qihao, "field 'itemCrowfundingResultpastQihao'");
    target.itemCrowfundingResultpastTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_resultpast_time, "field 'itemCrowfundingResultpastTime'"), R.id.item_crowfunding_resultpast_time, "field 'itemCrowfundingResultpastTime'");
    target.itemCrowfundingResultpastNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_resultpast_number, "field 'itemCrowfundingResultpastNumber'"), R.id.item_crowfunding_resultpast_number, "field 'itemCrowfundingResultpastNumber'");
    target.itemCrowfundingResultpastSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_crowfunding_resultpast_sum, "field 'itemCrowfundingResultpastSum'"), R.id.item_crowfunding_resultpast_sum, "field 'itemCrowfundingResultpastSum'");
  }

  /**
   * With every field null the holder no longer holds the row's views, and it must be bound again
   * before its fields are used.
   */
  @Override public void unbind(T target) {
    target.itemCrowfundingResultpastImage = null;
    target.itemCrowfundingResultpastName = null;
    target.itemCrowfundingResultpastQihao = null;
    target.itemCrowfundingResultpastTime = null;
    target.itemCrowfundingResultpastNumber = null;
    target.itemCrowfundingResultpastSum = null;
  }
}
