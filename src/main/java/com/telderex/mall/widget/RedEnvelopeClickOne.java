/*
 * Click listener from the view binder that forwards clicks to PopupRedEnvelopeView.onClick.
 * DebouncingOnClickListener ignores further clicks until it re-enables itself, and only then calls
 * doClick.
 */
package com.telderex.mall.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedEnvelopeClickOne extends DebouncingOnClickListener {
    final PopupRedEnvelopeView$$ViewBinder binder;
    final PopupRedEnvelopeView view;
    RedEnvelopeClickOne(PopupRedEnvelopeView$$ViewBinder viewBinder, PopupRedEnvelopeView popupRedEnvelopeView) {
        this.binder=viewBinder;
        this.view=popupRedEnvelopeView;
    }

    @Override
    public void doClick(View view1) {
        view.onClick(view1);
    }
}
