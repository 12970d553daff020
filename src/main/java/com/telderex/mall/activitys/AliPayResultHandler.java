/*
 * Turns the raw string from the Alipay call into an outcome for the user. It hides the loading
 * dialog and parses the string with AliPayResult. It then shows a failure dialog with the result
 * memo, or hands the activity's held order to the server-side payment query.
 */
package com.telderex.mall.activitys;

import android.text.TextUtils;

import com.telderex.mall.pay.alipay.AliPayResult;
import com.yang.util.DialogUtils;
import com.yang.util.LogUtil;

class AliPayResultHandler implements Runnable{

    final PayActivityAliPayRunnable runnable;
    final String resultString;
    AliPayResultHandler(PayActivityAliPayRunnable payActivityAliPayRunnable, String result) {
        runnable = payActivityAliPayRunnable;
        resultString = result;
    }

    @Override
    public void run() {
        DialogUtils.dismissLoading(runnable.activity);
        // 处理支付结果
        AliPayResult aliPayResult = new AliPayResult(resultString);
        LogUtil.log("AliPayResult =" + aliPayResult);

        String resultStatus = aliPayResult.getResult();
        String retState = aliPayResult.getResultStatus();
        LogUtil.log(resultStatus + "," + retState + ","
                + System.currentTimeMillis());
        // retState 为9000则代表支付成功
        int error = -1;
        // A null or unrecognised status keeps error at -1, so it ends in the failure dialog.
        if (TextUtils.equals(retState, "9000")) {
            error = 0;
        } else if (TextUtils.equals(retState, "8000")) {
            // 支付结果确认中
            error = 3;
        }

        if (error == -1 || error == -2){
            DialogUtils.showMessageDialog(runnable.activity, "支付失败", aliPayResult.getMemo(), true);
        }else {
            // For both 0 and 3 the order state is settled by the server query, using the request
            // code the payment was started with as the pay type.
            runnable.activity.startPayQuery(runnable.activity.payOrderInfo, runnable.requestCode);
        }
    }
}
