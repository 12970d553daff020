/*
 * Handles the trade status query made after payment. A loading dialog that cannot be cancelled is
 * shown while the query runs. A paid trade broadcasts the period change, opens the payment success
 * screen with the purchase details and closes this screen. An unpaid trade or a request error is
 * reported in a message dialog.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.widget.Toast;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.trade.TradeInfoRequest;
import com.yang.util.DialogUtils;

class PayQueryCallback extends TradeInfoRequest {
	final SelectPayActivity activity;

	PayQueryCallback(SelectPayActivity activity, ErrorHandler handler) {
		super(handler);
		this.activity = activity;
	}

	public boolean shouldCancel() {
		DialogUtils.showLoading(activity, "正在查询支付结果").setCancelable(false);
		// Returns false directly instead of asking the base class, so this query is never
		// cancelled by that check.
		return false;
	}

	@Override
	public boolean handleData(LiuLianTradeInfo data) {
		// The base class handler runs first and its return value is ignored; this method always
		// returns true.
		super.handleData(data);
		DialogUtils.dismissLoading(activity);
		activity.tradeInfo = data;
		if (data != null && data.isPaySuccess()) {
			LocalBroadcastHelper.getInstance().sendPeriodChange();
			Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, PaySuccessActivity.class);
			intent.putExtra("INTENT_EXTRA_KEY_PAYTYPE", pageType);
			intent.putExtra("INTENT_EXTRA_KEY_COUNT", activity.count);
			intent.putExtra("INTENT_EXTRA_KEY_PAYSTR", activity.priceText);
			intent.putExtra("INTENT_EXTRA_KEY_PERIODINFO", activity.periodInfo);
			intent.putExtra("INTENT_EXTRA_KEY_TRADEINFO", data);
			intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.orderId);
			activity.startActivity(intent);
			// Finishing the pay selection screen keeps the user from going back to it after the
			// payment succeeded.
			activity.finish();
		} else {
			DialogUtils.showMessage(activity, "订单未支付成功", true);
		}
		return true;
	}

	@Override
	public boolean handleError(BaseNetError error) {
		DialogUtils.showMessage(activity, error.getInfo(), true);
		return false;
	}
}
