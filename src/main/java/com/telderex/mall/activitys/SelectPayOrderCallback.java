/*
 * Handles the trade query that checks whether a payment went through on SelectPayActivity. A
 * non-cancellable progress dialog is shown in shouldCancel and dismissed on either result. On a
 * paid trade it broadcasts the score change and the completed order, shows a toast, and opens the
 * pay result URL, falling back to PayResultActivity. It then finishes the screen; otherwise it
 * shows the query error dialog.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.telderex.mall.util.WebLauncher;
import com.yang.util.DialogUtils;

class SelectPayOrderCallback extends TradeInfoRequest {
    final SelectPayActivity activity;

    SelectPayOrderCallback(SelectPayActivity act, ErrorHandler errorHandler) {
        super(errorHandler);
        activity = act;
    }

    @Override
    public boolean shouldCancel() {
        // setCancelable(false) keeps the user from dismissing the progress with the back key while
        // the result is pending.
        DialogUtils.showProgress(activity, "正在查询支付结果").setCancelable(false);
        return false;
    }

    @Override
    public boolean handleData(LiuLianTradeInfo data) {
        super.handleData(data);
        DialogUtils.dismissProgress(activity);
        activity.tradeInfo = data;

        if(data != null && data.isPaySuccess()) {

            LocalBroadcastHelper.getInstance().sendScoreChange();
            LocalBroadcastHelper.getInstance().sendCashierCompleteOrder(data.getOrder_id());

            //支付成功
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

            // When WebLauncher does not open the pay result URL, PayResultActivity is started with
            // result 0, this request's pageType, the order id as text and the activity's
            // entityId2.
            if(!WebLauncher.openUrl(activity, activity.tradeInfo.getPay_result_url(), true, new PayStatisticsParams(this))) {
                Intent intent = new Intent(activity.getApplicationContext(), PayResultActivity.class);
                intent.putExtra("PAY_RESULT_PAYRESULT", 0);
                intent.putExtra("PAY_RESULT_PAYTYPE", pageType);
                intent.putExtra("PAY_RESULT_TRADEID", "" + activity.tradeInfo.getOrder_id());
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId2);
                activity.startActivity(intent);
            }

            // The pay screen is finished after any success, whichever screen was opened.
            activity.finish();
        }else {
            //未支付成功
            activity.showQueryErrorDialog("订单未支付成功");
        }
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.dismissProgress(activity);
        activity.showQueryErrorDialog(error.getInfo());
        return false;
    }
}
