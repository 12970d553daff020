/*
 * Dismiss hook for AllEntityPopup that writes false to the popup's dismissed flag whenever the
 * window closes.
 */
package com.telderex.mall.widget;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final AllEntityPopup owner;

    PopupDismissListener(AllEntityPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        this.owner.dismissed = false;
    }
}
