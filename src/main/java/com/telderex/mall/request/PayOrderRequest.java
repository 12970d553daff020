/*
 * Places a WeChat or Alipay payment for an amount on one endpoint, with the reply parsed as
 * PayOrderInfo. setPayParams must run before load, because buildParams reads the fields it sets.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.PayOrderInfo;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 支付订单
 */
public abstract class PayOrderRequest extends PagedRequest<PayOrderInfo> {

	public static final int TYPE_WECHAT = 0;
	public static final int TYPE_ALIPAY = 1;
	
	protected int payType;
	private String entityId;
	private BigDecimal amount;

	public PayOrderRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public PayOrderRequest setPayParams(String entityId, BigDecimal amount, int payType){
		this.payType = payType;
		this.entityId = entityId;
		this.amount = amount;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// A null entityId is sent as the text "null".
		params.put("entityId", "" + entityId);
		if(amount == null){
			params.put("amount", "0.00");
		}else{
			// The amount is rounded half up to two places and then sent as a double. For example,
			// 12.345 becomes "12.35" and 10 becomes "10.0". A null amount is sent as "0.00".
			params.put("amount", "" + amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		}
		params.put("type", "" + payType);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.mall.example/v1/order/trade/onlineUnifiedplace.html";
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
