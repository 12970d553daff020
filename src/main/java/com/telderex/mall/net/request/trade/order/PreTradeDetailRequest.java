/*
 * Fetches a pre-trade order detail as a LiuLianTradeInfo. It sends the entity id only when it is
 * non-empty, along with the order id and the refund order id. setDetailParams supplies all three
 * and returns this for chaining.
 */
package com.telderex.mall.net.request.trade.order;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class PreTradeDetailRequest extends PagedRequest<LiuLianTradeInfo> {
	private String entityId;
	private String orderId;
	private String refundOrderId;
	
	public PreTradeDetailRequest setDetailParams(String entityId, String orderId, String refundOrderId) {
		this.entityId = entityId;
		this.orderId = orderId;
		this.refundOrderId = refundOrderId;
		return this;
	}

	public PreTradeDetailRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		// An empty entityId removes any entityId key from the base map instead of sending a blank
		// one.
		if (StringUtils.isEmpty(entityId)) {
			_params.remove("entityId");
		} else {
			_params.put("entityId", entityId);
		}
		
		_params.put("orderId", "" + orderId);
		// The refund id goes out under the key refund_order_id without conversion, so a null stays
		// null in the map, while orderId is turned into text.
		_params.put("refund_order_id", refundOrderId);
		return _params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/order/trade/preTradeOrderDetail.html";
	}
	
	@Override
	public Type getResultType() {
		return LiuLianTradeInfo.class;
	}
}
