/*
 * Fills and clears the four view fields of CrowdAllPartakeRecordAdapter.ViewHolder for one
 * participation-record row. bind finds each view by id in source through the Finder and casts it
 * to its field's type before assigning it. If a view is missing, bind fails with the field's name
 * in the message. unbind sets the same four fields back to null, so the holder drops its
 * references to the row's views.
 */
package com.telderex.mall.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.RoundAngleImageView;

public class CrowdAllPartakeRecordAdapter$ViewHolder$$ViewBinder<T extends CrowdAllPartakeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view local is reused for all four lookups; the order only decides which missing view is
    // reported first.
    view = finder.findRequiredView(source, R.id.item_crowfunding_partaket_record_image, "field 'itemCrowfundingPartaketRecordImage'");
    // castView checks the found view against RoundAngleImageView, the type of the image field.
    target.itemCrowfundingPartaketRecordImage = finder.castView(view, R.id.item_crowfunding_partaket_record_image, "field 'itemCrowfundingPartaketRecordImage'");
    view = finder.findRequiredView(source, R.id.item_crowfunding_partaket_record_name, "field 'itemCrowfundingPartaketRecordName'");
    target.itemCrowfundingPartaketRecordName = finder.castView(view, R.id.item_crowfunding_partaket_record_name, "field 'itemCrowfundingPartaketRecordName'");
    view = finder.findRequiredView(source, R.id.item_crowfunding_partaket_record_time, "field 'itemCrowfundingPartaketRecordTime'");
    target.itemCrowfundingPartaketRecordTime = finder.castView(view, R.id.item_crowfunding_partaket_record_time, "field 'itemCrowfundingPartaketRecordTime'");
    view = finder.findRequiredView(source, R.id.item_crowfunding_partaket_record_sum, "field 'itemCrowfundingPartaketRecordSum'");
    target.itemCrowfundingPartaketRecordSum = finder.castView(view, R.id.item_crowfunding_partaket_record_sum, "field 'itemCrowfundingPartaketRecordSum'");
  }

  @Override
  public void unbind(T target) {
    target.itemCrowfundingPartaketRecordImage = null;
    target.itemCrowfundingPartaketRecordName = null;
    target.itemCrowfundingPartaketRecordTime = null;
    target.itemCrowfundingPartaketRecordSum = null;
  }
}
