/*
 * Pays for a parking order with WeChat, Alipay or points, one endpoint for each. Call
 * setOrderParams before load so buildParams can add the order, pay type and switch to the common
 * parameters. Replies are parsed as PayOrderInfo.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.ParkOrder;
import com.telderex.mall.domain.PayOrderInfo;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ParkOrderPayRequest extends PagedRequest<PayOrderInfo> {

	public static final int TYPE_WECHAT = 0;
	public static final int TYPE_ALIPAY = 1;
	public static final int TYPE_SCORE = 2;
		
	protected int payType;
	private ParkOrder order;
	private String entityId;
	private boolean onOff;

	public ParkOrderPayRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public ParkOrderPayRequest setOrderParams(ParkOrder order, String entityId, int payType, boolean onOff){
		this.order = order;
		this.payType = payType;
		this.entityId = entityId;
		this.onOff = onOff;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		if(order != null){
			params.put("orderId", "" + order.getOrder_id());
			params.put("carNo", "" + order.getCarNo());
		}
		params.put("type", "" + payType);
		params.put("onOff", onOff ? "on" : "off");
		// An empty entityId removes the key, so any entityId already present in the map is not
		// sent.
		if(!StringUtils.isEmpty(entityId)){
			params.put("entityId", entityId);
		}else{
			params.remove("entityId");
		}
		return params;
	}
	
	@Override
	public String getUrl() {
		// Any payType other than 0 or 1, such as 2 or 7, goes to the points endpoint.
		if(payType == TYPE_WECHAT){
			return "https://front.mall.example/v1/car/paywx.html";
		}else if(payType == TYPE_ALIPAY){
			return "https://front.mall.example/v1/car/payali.html";
		}else{
			return "https://front.mall.example/v1/car/payscore.html";
		}
	}

	@Override
	public Type getResultType() {
		return PayOrderInfo.class;
	}
}
