/*
 * Fills the view fields of one buy-type row holder from that row's inflated view. bind finds each
 * required view by id in the source, casts it to the holder's field type and stores it. unbind
 * sets the same five fields back to null. The holder's constructor triggers bind once for each row
 * the activity inflates.
 */
package com.telderex.mall.activitys.preferential;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class PreferentialDetailActivity$SupportBuyTypeViewHolder$$ViewBinder<T extends PreferentialDetailActivity.SupportBuyTypeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The radio button is the row's selectable control. The activity attaches its own check
        // listener to it after binding.
        target.mRbtnViewPreferentialSupportBuytype = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbtn_view_preferential_support_buytype, "field 'mRbtnViewPreferentialSupportBuytype'"), R.id.rbtn_view_preferential_support_buytype, "field 'mRbtnViewPreferentialSupportBuytype'");
        target.mTvViewPreferentialSupportBuytypePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_preferential_support_buytype_price, "field 'mTvViewPreferentialSupportBuytypePrice'"), R.id.tv_view_preferential_support_buytype_price, "field 'mTvViewPreferentialSupportBuytypePrice'");
        target.mTvViewPreferentialSupportBuytypeAddSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_preferential_support_buytype_add_symbol, "field 'mTvViewPreferentialSupportBuytypeAddSymbol'"), R.id.tv_view_preferential_support_buytype_add_symbol, "field 'mTvViewPreferentialSupportBuytypeAddSymbol'");
        target.mTvViewPreferentialSupportBuytypeScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_preferential_support_buytype_score, "field 'mTvViewPreferentialSupportBuytypeScore'"), R.id.tv_view_preferential_support_buytype_score, "field 'mTvViewPreferentialSupportBuytypeScore'");
        target.mTvViewPreferentialSupportBuytypeScoreSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_preferential_support_buytype_score_symbol, "field 'mTvViewPreferentialSupportBuytypeScoreSymbol'"), R.id.tv_view_preferential_support_buytype_score_symbol, "field 'mTvViewPreferentialSupportBuytypeScoreSymbol'");
    }

    /**
     * Only the holder's references are dropped. The row view stays in its parent until the
     * activity removes it.
     */
    @Override
    public void unbind(T target) {
        target.mRbtnViewPreferentialSupportBuytype = null;
        target.mTvViewPreferentialSupportBuytypePrice = null;
        target.mTvViewPreferentialSupportBuytypeAddSymbol = null;
        target.mTvViewPreferentialSupportBuytypeScore = null;
        target.mTvViewPreferentialSupportBuytypeScoreSymbol = null;
    }
}
