/*
 * Base activity for screens that take a payment: it starts WeChat or Alipay payment from a
 * PayOrderInfo, then confirms the outcome with a server trade query. The WeChat result comes back
 * as a local broadcast caught by WxPayResultReceiver, and the Alipay call runs through
 * PayActivityAliPayRunnable on a worker thread; both lead to startPayQuery on success. The query
 * result then opens a result page, or a dialog that can repeat the query.
 */
package com.telderex.mall.activitys;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.telderex.mall.util.WebLauncher;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yang.util.DialogUtils;

public abstract class PayActivityBase extends BaseActivity {

    /**
     * 封装的微信支付工具类
     */
    private IWXAPI wxApi;

    /**
     * Registered in onCreate and unregistered in onDestroy; it carries the WeChat result back into
     * this activity.
     */
    private BroadcastReceiver wxPayResultReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Shows a non-cancelable dialog with the given message; its positive button reruns the pay
     * query through PayRetryDialogListener, and its negative button only closes it.
     */
    void showErrorDialog(String msg) {
        PayRetryDialogListener listener = new PayRetryDialogListener(
                this);
        AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .create();
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "重新查询", listener);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
        DialogUtils.showDialog(this, alertDialog);
    }

    /**
     * 注册广播接收器，微信支付接口的回调是外部跳转app，为保证支付后继续原流程，通过设计的广播接收器，在app中保证支付流程的进行。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        wxPayResultReceiver = new WxPayResultReceiver(this);
        // Only intents with exactly this action reach WxPayResultReceiver, so whatever sends the
        // WeChat result must use the same action.
        localBroadcastManager.registerReceiver(wxPayResultReceiver, new IntentFilter(
                "WXPayResultBroadIntentAction"));
        // One query task per activity, given new parameters on each startPayQuery, so a query must
        // not start before onCreate.
        payQueryTask = new PayQueryTask(this, this);
    }

    @Override
    protected void onDestroy() {
        localBroadcastManager.unregisterReceiver(wxPayResultReceiver);
        super.onDestroy();
    }

    /**
     * Subclasses supply the last flag of the pay query; it is called on every startPayQuery.
     */
    public abstract boolean stopLocation();

    /**
     * Order of the payment in progress, set by startPay and read again when a WeChat or Alipay
     * result starts the query.
     */
    PayOrderInfo payOrderInfo;
    TradeInfoRequest payQueryTask;

    /***
     * 根据支付方式发起支付
     *
     * @param requestCode 支付方式。0-微信支付，1-支付宝支付，其他直接查询支付结果
     */
    public boolean startPay(PayOrderInfo payOrderInfo, int requestCode) {
        this.payOrderInfo = payOrderInfo;
        if (requestCode == 0) {
            // Without WeChat installed only a toast is shown and no query follows; a null order
            // also sends no request.
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
            } else {
                if (payOrderInfo != null) {
                    wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                    PayReq request = new PayReq();
                    request.appId = payOrderInfo.getAppid();
                    request.partnerId = payOrderInfo.getPartnerid();
                    request.prepayId = payOrderInfo.getPrepayid();
                    request.nonceStr = payOrderInfo.getNoncestr();
                    request.timeStamp = payOrderInfo.getTimestamp();
                    request.packageValue = payOrderInfo.getPackageX();
                    request.sign = payOrderInfo.getSign();
                    wxApi.sendReq(request);
                }
            }
        } else if (requestCode == 1) {
            // The runnable keeps requestCode, which AliPayResultHandler later passes on as the
            // query's pay type.
            PayActivityAliPayRunnable payRunnable = new PayActivityAliPayRunnable(this, requestCode);

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (requestCode == 2){
            // Any code other than 0 or 1 skips the payment SDKs and goes straight to the result
            // query, with that code as the pay type.
            startPayQuery(payOrderInfo, requestCode);
        }else{
            startPayQuery(payOrderInfo, requestCode);
        }
        return true;
    }

    /**
     * 进行支付结果查询,根据payType确认支付方式
     */
    public void startPayQuery(PayOrderInfo payOrderInfo, int payType) {
        // Sets the shared query task's entityId, order id and payType, then refresh starts it;
        // payOrderInfo must not be null here.
        payQueryTask.setTradeParamsWithFlag(entityId, payOrderInfo.getOrder_id(), "0",
                false, true, payType, stopLocation()).refresh();
    }

    public void handlePayResult(LiuLianTradeInfo tradeInfo, int payType) {
        // A null trade, or one not marked as paid, counts as a failure and offers a fresh query.
        if (tradeInfo != null && tradeInfo.isPaySuccess()) {
            LocalBroadcastHelper.getInstance().sendScoreChange();
            Toast.makeText(PayActivityBase.this, "支付成功", Toast.LENGTH_SHORT).show();
            // Success first tries the trade's result URL, with the entity and order ids as extra
            // parameters.
            boolean showResult = WebLauncher.openUrl(
                    PayActivityBase.this,
                    tradeInfo.getPay_result_url(), true, new PayReturnParams(PayActivityBase.this, tradeInfo));
            Log.d("showResult", showResult + "");
            // If the URL was not opened, PayResultActivity is shown instead, with result 0, the
            // pay type, the order id as text and the entity id.
            if (!showResult) {
                Intent intent = new Intent(
                        getApplicationContext(),
                        PayResultActivity.class);
                intent.putExtra(
                        "PAY_RESULT_PAYRESULT",
                        0);
                intent.putExtra(
                        "PAY_RESULT_PAYTYPE",
                        payType);
                intent.putExtra(
                        "PAY_RESULT_TRADEID",
                        tradeInfo
                                .getOrder_id()
                                + "");
                intent.putExtra(
                        "INTENT_KEY_CURRENT_ENTITY_ID",
                        entityId);
                startActivity(intent);
            }
        }else {
            showErrorDialog("订单未支付成功");
        }
    }
}
