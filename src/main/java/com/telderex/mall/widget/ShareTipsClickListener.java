/*
 * Debounced click listener that forwards clicks to PopupShareTipsView.onClick and keeps the binder
 * reference without reading it. ButterKnife's base class filters rapid repeat clicks before
 * doClick runs.
 */
package com.telderex.mall.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareTipsClickListener extends DebouncingOnClickListener {
    final PopupShareTipsView$$ViewBinder binder;
    final PopupShareTipsView view;

    ShareTipsClickListener(PopupShareTipsView$$ViewBinder popupShareTipsView$$ViewBinder, PopupShareTipsView popupShareTipsView) {
        this.binder = popupShareTipsView$$ViewBinder;
        this.view = popupShareTipsView;
    }

    @Override
    public void doClick(View view) {
        this.view.onClick(view);
    }
}
