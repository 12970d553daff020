/*
 * Connects SelectAddressActivity's four @Bind fields to views when the activity calls
 * ButterKnife.bind. bind looks each id up with findRequiredView, which fails with the quoted field
 * name if a view is missing, then casts it to the field's type. unbind clears the same four
 * fields. Ids and field names here must stay in step with the @Bind annotations and the layout.
 */
package com.telderex.mall.activitys.preferential;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error raised for a missing or wrongly typed view.
    view = finder.findRequiredView(source, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    target.mIvCommonEnptydataIcon = finder.castView(view, R.id.iv_common_enptydata_icon, "field 'mIvCommonEnptydataIcon'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    target.mIdCommonEmptydataMsgId = finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
    view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    target.mIdCommonEmptydataViewId = finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
    view = finder.findRequiredView(source, R.id.listview_select_address_list, "field 'mListviewSelectAddressList'");
    target.mListviewSelectAddressList = finder.castView(view, R.id.listview_select_address_list, "field 'mListviewSelectAddressList'");
  }

  /**
   * Nulls each bound view field so the activity no longer holds those views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvCommonEnptydataIcon = null;
    target.mIdCommonEmptydataMsgId = null;
    target.mIdCommonEmptydataViewId = null;
    target.mListviewSelectAddressList = null;
  }
}
