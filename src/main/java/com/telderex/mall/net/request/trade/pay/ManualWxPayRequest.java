/*
 * Places a manual Wx pay order through the manualwxplace endpoint and decodes the reply as
 * PayOrderInfo. It sends the shop id and amount, plus the desk and entity ids when present.
 * setPayParams must be called before buildParams, and the result carries no cache key.
 */
package com.telderex.mall.net.request.trade.pay;

import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ManualWxPayRequest extends PagedRequest<PayOrderInfo> {
	private String entityId;
	private String shopId;
	private String deskId;
	private double amount;
	
	public ManualWxPayRequest setPayParams(String entityId, String shopId,
			String deskId, double amount) {
		this.entityId = entityId;
		this.shopId = shopId;
		this.deskId = deskId;
		this.amount = amount;
		return this;
	}

	public ManualWxPayRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("shopId", shopId);
		// The amount is sent as Java's double text: 0.1 gives "0.1" and 30 gives "30.0", so whole
		// amounts carry a trailing .0.
		_params.put("amount", "" + amount);
		// An empty deskId is skipped, and nothing removes a deskId key the base map may already
		// hold.
		if (!StringUtils.isEmpty(deskId)) {
			_params.put("deskId", deskId);
		}
		
		// An empty entityId removes the key instead of leaving a blank value.
		if (!StringUtils.isEmpty(entityId)) {
			_params.put("entityId", "" + entityId);
		} else {
			_params.remove("entityId");
		}
		return _params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/order/pay/manualwxplace.html";
	}

	@Override
	public String getCacheKey() {
		return null;
	}
	
	@Override
	public Type getResultType() {
		return PayOrderInfo.class;
	}
}
