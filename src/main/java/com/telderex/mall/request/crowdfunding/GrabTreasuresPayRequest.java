/*
 * Builds the crowdfunding payment request, whose result is a PayOrderInfo. withPayParams sets the
 * version, count, relation, period and payment type. buildParams always sends the last four, sends
 * the version only when it is set and not -1, and removes the inherited entityId. getCacheKey
 * returns null.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 支付
 *
 */
public abstract class GrabTreasuresPayRequest extends PagedRequest<PayOrderInfo> {
	private String tradeEntityId;
	protected int type;			// 支付选择
	private int count;
	private String relationId;
	private String periodId;
	
	public static final int TYPE_FIRST = 0;	// 支付宝
	public static final int TYPE_SECOND = 1;	// 积分商城
	public static final int TYPE_THIRD = 2;	//	专享金
	/**
	 * The payment type values skip 3: they run 0, 1, 2 and then 4.
	 */
	public static final int TYPE_FOURTH = 4;	//商家
	
	public GrabTreasuresPayRequest(ErrorHandler errorHandler) {
		super(true);
		errorChecker = errorHandler;
	}
	
	public GrabTreasuresPayRequest withPayParams(String tradeEntityId, int count, String relationId, String periodId, int type) {
		this.tradeEntityId = tradeEntityId;
		this.count = count;
		this.relationId = relationId;
		this.periodId = periodId;
		this.type = type;
		return this;
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// An empty tradeEntityId or "-1" adds no tradeEntityId here.
		if (!StringUtils.isEmpty(tradeEntityId) && !tradeEntityId.equalsIgnoreCase("-1")) {
			params.put("tradeEntityId", "" + tradeEntityId);
		}
		params.remove("entityId");
		// count is sent as decimal text, so 2 becomes "2"; a null relationId or periodId becomes
		// the text "null".
		params.put("count", "" + count);
		params.put("relationId", "" + relationId);
		params.put("periodId", "" + periodId);
		params.put("type", "" + type);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/grabTreasuresPay.html";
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
