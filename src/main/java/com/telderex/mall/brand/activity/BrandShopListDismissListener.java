/*
 * Closes the shop list screen when the dialog this listener is attached to is dismissed, whatever
 * the cause.
 */
package com.telderex.mall.brand.activity;

import android.content.DialogInterface;

class BrandShopListDismissListener implements DialogInterface.OnDismissListener {
    final BrandShopListActivity activity;

    BrandShopListDismissListener(BrandShopListActivity consumer) {
        this.activity = consumer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
