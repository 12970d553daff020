/*
 * When the red-envelope popup is dismissed, restores the activity window's alpha to 1 (fully
 * opaque) and sets the popup's shown flag to false.
 */
package com.telderex.mall.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RedEnvelopeDismissListener implements PopupWindow.OnDismissListener {
    final PopupRedEnvelopeView popup;

    RedEnvelopeDismissListener(PopupRedEnvelopeView popup) {
        this.popup=popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params=popup.activity.getWindow().getAttributes();
        params.alpha=1f;
        popup.activity.getWindow().setAttributes(params);
        popup.shown=false;
    }
}
