/*
 * Turns an Alipay result into the next screen. It parses orderParams with AliPayResult and maps
 * the status to a code. It then either shows a failure message or opens PayResultActivity with the
 * code, the order id and the current entity id.
 */
package com.telderex.mall.brand.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.telderex.mall.activitys.PayResultActivity;
import com.telderex.mall.pay.alipay.AliPayResult;
import com.yang.util.DialogUtils;

class PayResultRunnable implements Runnable {
    final BrandManualPayAlipayTask task;
    final String orderParams;

    PayResultRunnable(BrandManualPayAlipayTask callback, String orderParams) {
        task = callback;
        this.orderParams = orderParams;
    }

    @Override
    public void run() {
        AliPayResult result = new AliPayResult(orderParams);
        result.parseResult();
        String resultStatus = result.getResultStatus();
        // Status mapping: "9000" gives 0, "8000" gives 3, and any other value, null included,
        // gives -1.
        int code;
        // 判断resultStatus
        if (TextUtils.equals(resultStatus, "9000")) {
            code = 0;
        } else if (TextUtils.equals(resultStatus, "8000")) {
            code = 3;
        } else {
            // 其他无效支付结果
            code = -1;
        }

        if(code==-1||code==-2){
            DialogUtils.showMessage(task.callback.activity,"支付失败",true);
        }else{
            // 跳转到支付结果页
            Intent payIntent = new Intent(task.callback.activity.getApplicationContext(), PayResultActivity.class);
            payIntent.putExtra("PAY_RESULT_PAYRESULT",
                    code);
            payIntent.putExtra("PAY_RESULT_PAYTYPE", 1);
            payIntent.putExtra("PAY_RESULT_TRADEID",
                    task.info.getOrder_id());
            payIntent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID",
                    task.callback.activity.entityId);
            // Request code 9 sends PayResultActivity's result back to the activity's
            // onActivityResult; pay type is always sent as 1.
            task.callback.activity.startActivityForResult(payIntent, 9);
        }
    }
}
