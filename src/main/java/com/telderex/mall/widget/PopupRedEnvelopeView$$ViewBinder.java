/*
 * Connects PopupRedEnvelopeView's three annotated fields to views in the inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each view by id, stores it in the target's
 * field and gives it a click listener. unbind clears the same three fields.
 */
package com.telderex.mall.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class PopupRedEnvelopeView$$ViewBinder<T extends PopupRedEnvelopeView> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is missing from the source, and the description string
     * names the field and method in that error. castView then assigns the view to the matching
     * field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_popup_redenvelope_info, "field 'mIvPopupRedenvelopeInfo' and method 'onClick'");
        target.mIvPopupRedenvelopeInfo = finder.castView(view, R.id.iv_popup_redenvelope_info, "field 'mIvPopupRedenvelopeInfo'");
        view.setOnClickListener(new RedEnvelopeClickOne(this, target));
        view = finder.findRequiredView(source, R.id.ibtn_popup_redenvelope_close, "field 'mIbtnPopupRedenvelopeClose' and method 'onClick'");
        target.mIbtnPopupRedenvelopeClose = finder.castView(view, R.id.ibtn_popup_redenvelope_close, "field 'mIbtnPopupRedenvelopeClose'");
        view.setOnClickListener(new RedEnvelopeClickTwo(this, target));
        view = finder.findRequiredView(source, R.id.tv_popup_redenvelope_getbtn, "field 'mTvPopupRedenvelopeGetbtn' and method 'onClick'");
        target.mTvPopupRedenvelopeGetbtn = finder.castView(view, R.id.tv_popup_redenvelope_getbtn, "field 'mTvPopupRedenvelopeGetbtn'");
        view.setOnClickListener(new RedEnvelopeClickThree(this, target));
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mIvPopupRedenvelopeInfo = null;
        target.mIbtnPopupRedenvelopeClose = null;
        target.mTvPopupRedenvelopeGetbtn = null;
    }
}
