/*
 * Requests a product's FlauntOrder entries, which are parsed into an ArrayList through the type
 * token. withProductAndType sets the product and a level from the TYPE_ constants. buildParams
 * always sends type, and sends productId only when it is not empty.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.FlauntOrder;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取晒单信息
 * 
 */
public abstract class FlauntOrderListRequest extends PagedRequest<ArrayList<FlauntOrder>> {

	protected String productId;		// 产品ID
	protected int type;
	
	public static final int TYPE_FIRST = 1;		// 一级:1 二级:2 三级:3
	public static final int TYPE_SECOND = 2;		// 一级:1 二级:2 三级:3
	public static final int TYPE_THIRD = 3;		// 一级:1 二级:2 三级:3
	
	public FlauntOrderListRequest() {
		super(true);
	}

	public FlauntOrderListRequest withProductAndType(int type, String productId) {
		this.type = type;
		this.productId = productId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// An empty productId removes the key rather than sending it blank.
		if (!StringUtils.isEmpty(productId)) {
			params.put("productId", "" + productId);
		} else {
			params.remove("productId");
		}
		// type stays 0, the int default, if withProductAndType was never called.
		params.put("type", ""+type);
		return params;
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/flauntOrderList.html";
	}

	@Override
	public String getCacheKey() {
		return "flauntOrderList";
	}

	@Override
	public Type getResultType() {
		return new FlauntOrderTypeToken().getType();
	}

}
