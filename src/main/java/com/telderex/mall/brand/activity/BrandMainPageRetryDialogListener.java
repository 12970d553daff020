/*
 * Serves both buttons of the load-failure dialog that BrandMainPageLoadCallback builds. It
 * dismisses the dialog first, so the dialog does not remain over a closing or reloading page.
 * Retry reloads the same entity id with load(true).
 */
package com.telderex.mall.brand.activity;

import android.content.DialogInterface;

/**
 * Dismisses the load failure dialog; cancel closes the page, retry reloads it.
 *
 */
class BrandMainPageRetryDialogListener implements DialogInterface.OnClickListener {
    final BrandMainPageLoadCallback parent;

    BrandMainPageRetryDialogListener(BrandMainPageLoadCallback consumer) {
        this.parent = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (which == DialogInterface.BUTTON_NEGATIVE) {
            parent.activity.finish();
        }

        if (which == DialogInterface.BUTTON_POSITIVE) {
        	parent.activity.presenter.setEntityId(parent.activity.entityId).load(true);
        }
    }
}
