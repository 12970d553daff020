/*
 * Starts QrScannerActivity for a result with request code 1, so the scan result comes back to the
 * owner activity's onActivityResult. It is used by the pay button.
 */
package com.telderex.mall.widget;

import android.content.Intent;

import com.yang.qrcodescanner.QrScannerActivity;

class OpenScannerRunnable implements Runnable {
    final MallMainPageView owner;

    OpenScannerRunnable(MallMainPageView owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.activity, QrScannerActivity.class);
        owner.activity.startActivityForResult(intent, 1);
    }
}
