/*
 * Binds six views of an OrderInfoAddressLayout to its fields through ButterKnife. bind looks up
 * each id in the source with findRequiredView, which fails when the id is absent, and then casts
 * the result to the field's type with castView. The quoted field description is passed to both
 * calls for their failure messages. unbind sets the same six fields back to null, so bind must run
 * again before they are used.
 */
package com.telderex.mall.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class OrderInfoAddressLayout$$ViewBinder<T extends OrderInfoAddressLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids; target is the object whose fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_tradeinfo_address_uname, "field 'mTvCommonTradeinfoAddressUname'");
    target.mTvCommonTradeinfoAddressUname = finder.castView(view, R.id.tv_common_tradeinfo_address_uname, "field 'mTvCommonTradeinfoAddressUname'");
    view = finder.findRequiredView(source, R.id.tv_common_tradeinfo_address_address, "field 'mTvCommonTradeinfoAddressAddress'");
    target.mTvCommonTradeinfoAddressAddress = finder.castView(view, R.id.tv_common_tradeinfo_address_address, "field 'mTvCommonTradeinfoAddressAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_tradeinfo_address_selfpick_address, "field 'mTvCommonTradeinfoAddressSelfpickAddress'");
    target.mTvCommonTradeinfoAddressSelfpickAddress = finder.castView(view, R.id.tv_common_tradeinfo_address_selfpick_address, "field 'mTvCommonTradeinfoAddressSelfpickAddress'");
    view = finder.findRequiredView(source, R.id.ll_common_tradeinfo_address_selfpick_address, "field 'mLlCommonTradeinfoAddressSelfpickAddress'");
    target.mLlCommonTradeinfoAddressSelfpickAddress = finder.castView(view, R.id.ll_common_tradeinfo_address_selfpick_address, "field 'mLlCommonTradeinfoAddressSelfpickAddress'");
    view = finder.findRequiredView(source, R.id.ll_common_tradeinfo_address_uname, "field 'mLlCommonTradeinfoAddressUname'");
    target.mLlCommonTradeinfoAddressUname = finder.castView(view, R.id.ll_common_tradeinfo_address_uname, "field 'mLlCommonTradeinfoAddressUname'");
    // castView returns whatever type the field declares; here the address row goes into a
    // RelativeLayout field, not a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_common_tradeinfo_address_address, "field 'mLlCommonTradeinfoAddressAddress'");
    target.mLlCommonTradeinfoAddressAddress = finder.castView(view, R.id.ll_common_tradeinfo_address_address, "field 'mLlCommonTradeinfoAddressAddress'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTvCommonTradeinfoAddressUname = null;
    target.mTvCommonTradeinfoAddressAddress = null;
    target.mTvCommonTradeinfoAddressSelfpickAddress = null;
    target.mLlCommonTradeinfoAddressSelfpickAddress = null;
    target.mLlCommonTradeinfoAddressUname = null;
    target.mLlCommonTradeinfoAddressAddress = null;
  }
}
