/*
 * Fetches a trade result as a LiuLianTradeInfo and, when asked, broadcasts coupon, score and
 * cashier trade list changes for certain statuses. Callers set every value through setTradeParams
 * or setTradeParamsWithFlag. The flag decides whether the entity id is sent as entityId or as
 * tradeEntityId. getCacheKey returns null instead of a key.
 */
package com.telderex.mall.net.request.trade;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class TradeInfoRequest extends PagedRequest<LiuLianTradeInfo> {
	private String entityId;
	private String orderId;
	private String shopId;
	/**
	 * notifyBroadcast gates the broadcasts in handleData, and isTicket adds type=ticket to the
	 * parameters.
	 */
	private boolean notifyBroadcast;
	private boolean isTicket;
	protected boolean useTradeEntityId;
	protected int pageType;
	
	public TradeInfoRequest setTradeParams(String entityId, String orderId, String shopId, boolean isTicket, boolean notifyBroadcast, int pageType) {
		// Defaults useTradeEntityId to false, so the entity id goes out under entityId.
		return setTradeParamsWithFlag(entityId, orderId, shopId, isTicket, notifyBroadcast, pageType, false);
	}
	
	public TradeInfoRequest setTradeParamsWithFlag(String entityId, String orderId, String shopId, boolean isTicket, boolean notifyBroadcast, int pageType, boolean useTradeEntityId) {
		this.useTradeEntityId = useTradeEntityId;
		this.entityId = entityId;
		this.orderId = orderId;
		this.shopId = shopId;
		this.isTicket = isTicket;
		this.notifyBroadcast = notifyBroadcast;
		this.pageType = pageType;
		return this;
	}

	public TradeInfoRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("orderId", orderId);
		// With an empty entityId neither key is touched. With useTradeEntityId, the id moves to
		// tradeEntityId and any entityId key from the base map is removed, so only one of the two
		// is sent.
		if (!StringUtils.isEmpty(entityId)) {
			if (useTradeEntityId) {
				_params.put("tradeEntityId", entityId);
				_params.remove("entityId");
			} else {
				_params.put("entityId", entityId);
			}
		}
		if (!StringUtils.isEmpty(shopId)) {
			_params.put("shopId", shopId);
		}
		if (isTicket) {
			_params.put("type", "ticket");
		} else {
			_params.remove("type");
		}
		return _params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/order/trade/result.html";
	}

	@Override
	public String getCacheKey() {
		return null;
	}
	
	@Override
	public Type getResultType() {
		return LiuLianTradeInfo.class;
	}
	
	@Override
	public boolean handleData(LiuLianTradeInfo data) {
		if (notifyBroadcast) {
			// Only statuses 6, 3, 5 and 1 fire the three broadcasts; other statuses send nothing,
			// as does notifyBroadcast being false.
			if (data.getStatus() == 6
					|| data.getStatus() == 3
					|| data.getStatus() == 5
					|| data.getStatus() == 1) {
				LocalBroadcastHelper.getInstance().sendMyCouponChange();
				LocalBroadcastHelper.getInstance().sendScoreChange();
				LocalBroadcastHelper.getInstance().sendCashierTradeListChange();
			}
		}
		return false;
	}
}
