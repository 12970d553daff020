/*
 * Opens the QR scanner with a custom button background and the label 手动支付 (manual payment).
 * Request code 1 returns the scan result to the owner's activity in onActivityResult.
 */
package com.telderex.mall.brand.view;

import android.content.Intent;

import com.telderex.mallapp.R;
import com.yang.qrcodescanner.QrScannerActivity;

class OpenScannerRunnable implements Runnable {
    final BrandMainPageView owner;

    OpenScannerRunnable(BrandMainPageView brandMainPageView) {
        this.owner = brandMainPageView;
    }

    @Override
    public void run() {
        Intent start2Scanner = new Intent(owner.activity,
                QrScannerActivity.class);
        start2Scanner.putExtra("customBtnBg",
                R.drawable.selector_common_redbtn_bg);
        start2Scanner.putExtra("customBtnStr", "手动支付");
        owner.activity.startActivityForResult(start2Scanner, 1);
    }
}
