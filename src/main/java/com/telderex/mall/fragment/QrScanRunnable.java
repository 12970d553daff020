/*
 * Opens the QR scanner with a custom button background and label, started for result with request
 * code 1, which ShopVideoShowFragment.onActivityResult checks to route a custom-button press to
 * brand selection.
 */
package com.telderex.mall.fragment;

import android.content.Intent;

import com.telderex.mallapp.R;
import com.yang.qrcodescanner.QrScannerActivity;

class QrScanRunnable implements Runnable {
    final ShopVideoShowFragment fragment;

    QrScanRunnable(ShopVideoShowFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent intent = new Intent(fragment.getActivity(),QrScannerActivity.class);
        intent.putExtra("customBtnBg", R.drawable.selector_common_redbtn_bg);
        intent.putExtra("customBtnStr", "手动支付");
        fragment.startActivityForResult(intent,1);
    }
}
