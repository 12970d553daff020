/*
 * Cancels a trade order by entity and order id and expects a String reply. setCancelParams sets
 * both ids, and buildParams then copies them into the parameter map as given. Once a reply
 * arrives, handleData broadcasts a cashier trade list change.
 */
package com.telderex.mall.net.request.trade.order;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.request.PagedRequest;
import com.telderex.mall.config.ErrorHandler;

import java.util.HashMap;

public abstract class CancelTradeRequest extends PagedRequest<String> {
	protected String entityId;
	protected String orderId;

	public CancelTradeRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/order/trade/cancelTradeOrder.html";
	}
	
	@Override
	protected boolean handleData(String data) {
		// Broadcasts on every received reply and returns false whatever its content.
		LocalBroadcastHelper.getInstance().sendCashierTradeListChange();
		return false;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("entityId", entityId);
		_params.put("orderId", orderId);
		return _params;
	}
	
	public CancelTradeRequest setCancelParams(String entityId, String orderId) {
		this.entityId = entityId;
		this.orderId = orderId;
		return this;
	}
}
