/*
 * Handles the Alipay SDK result on the main thread. It parses the result string and maps its
 * status to a code, then either shows a failure message or asks the discount query helper to
 * refresh the trade for the order that was just paid.
 */
package com.telderex.mall.activitys;

import android.text.TextUtils;

import com.telderex.mall.pay.alipay.AliPayResult;
import com.yang.util.DialogUtils;

class AliPayResultRunnable implements Runnable {
    final AliPayRunnable owner;
    final String result;
    AliPayResultRunnable(AliPayRunnable callback, String res) {
        owner = callback;
        result = res;
    }

    @Override
    public void run() {
        AliPayResult aliPayResult = new AliPayResult(result);
        aliPayResult.parse();
        String status = aliPayResult.getResultStatus();

        // Status "9000" yields 0 and "8000" yields 3. Any other status, null included, leaves -1
        // and leads to the failure dialog.
        int payResult = -1;
        if (TextUtils.equals(status, "9000")) {
            payResult = 0;
        }else if (TextUtils.equals(status, "8000")) {
            payResult = 3;
        }else {
            payResult = -1;
        }

        if(payResult == -1 || payResult == -2) {
            DialogUtils.showMessage(owner.owner.activity, "支付失败", true);
        }else {
            owner.owner.activity.discountQueryHelper.setTradeParams(owner.owner.activity.entityId, owner.info.getOrder_id(), owner.owner.activity.shopId, false, true, 1).refresh();
        }
    }
}
