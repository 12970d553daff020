/*
 * Close-button handler for WebPopupView that dismisses its popup window. It does nothing while no
 * window has been set through setPopupWindow.
 */
package com.telderex.mall.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebPopupView owner;

    CloseClickListener(WebPopupView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.popupWindow != null) {
            this.owner.popupWindow.dismiss();
        }
    }
}
