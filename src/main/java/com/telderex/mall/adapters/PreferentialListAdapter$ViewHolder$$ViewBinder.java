/*
 * Looks up the seven views of a product row by resource id and assigns them to the holder's
 * fields, and in unbind sets each of those fields back to null. Two are image views, the
 * superscript mark and the product image, and five are text views: the name, two alternative
 * action labels, a current price and a second price.
 */
package com.telderex.mall.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class PreferentialListAdapter$ViewHolder$$ViewBinder<T extends PreferentialListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The superscript mark is bound together with the other fields, so the layout must contain it
    // even on rows where the adapter hides it.
    view = finder.findRequiredView(source, R.id.iv_item_preferential_list_remark, "field 'mIvItemPreferentialListRemark'");
    target.mIvItemPreferentialListRemark = finder.castView(view, R.id.iv_item_preferential_list_remark, "field 'mIvItemPreferentialListRemark'");
    view = finder.findRequiredView(source, R.id.iv_item_preferential_list_image, "field 'mIvItemPreferentialListImage'");
    target.mIvItemPreferentialListImage = finder.castView(view, R.id.iv_item_preferential_list_image, "field 'mIvItemPreferentialListImage'");
    view = finder.findRequiredView(source, R.id.tv_item_preferential_list_name, "field 'mTvItemPreferentialListName'");
    target.mTvItemPreferentialListName = finder.castView(view, R.id.tv_item_preferential_list_name, "field 'mTvItemPreferentialListName'");
    // Both the buy label and the not-open label are required, because the adapter switches between
    // them on every row.
    view = finder.findRequiredView(source, R.id.tv_item_preferential_list_buy, "field 'mTvItemPreferentialListBuy'");
    target.mTvItemPreferentialListBuy = finder.castView(view, R.id.tv_item_preferential_list_buy, "field 'mTvItemPreferentialListBuy'");
    view = finder.findRequiredView(source, R.id.tv_item_preferential_list_notopen, "field 'mTvItemPreferentialListNotopen'");
    target.mTvItemPreferentialListNotopen = finder.castView(view, R.id.tv_item_preferential_list_notopen, "field 'mTvItemPreferentialListNotopen'");
    view = finder.findRequiredView(source, R.id.tv_item_preferential_list_detail_rmbprice, "field 'mTvItemPreferentialListDetailRmbprice'");
    target.mTvItemPreferentialListDetailRmbprice = finder.castView(view, R.id.tv_item_preferential_list_detail_rmbprice, "field 'mTvItemPreferentialListDetailRmbprice'");
    // The field name is used exactly as it appears in the holder and the layout id. This view
    // shows the second, struck-through price.
    view = finder.findRequiredView(source, R.id.tv_item_preferential_list_detail_rmbprice_fuck, "field 'mTvItemPreferentialListDetailRmbpriceFuck'");
    target.mTvItemPreferentialListDetailRmbpriceFuck = finder.castView(view, R.id.tv_item_preferential_list_detail_rmbprice_fuck, "field 'mTvItemPreferentialListDetailRmbpriceFuck'");
  }

  @Override
  public void unbind(T target) {
    // Each of the seven fields is cleared, so that an unbound holder keeps no reference to the
    // row's views.
    target.mIvItemPreferentialListRemark = null;
    target.mIvItemPreferentialListImage = null;
    target.mTvItemPreferentialListName = null;
    target.mTvItemPreferentialListBuy = null;
    target.mTvItemPreferentialListNotopen = null;
    target.mTvItemPreferentialListDetailRmbprice = null;
    target.mTvItemPreferentialListDetailRmbpriceFuck = null;
  }
}
