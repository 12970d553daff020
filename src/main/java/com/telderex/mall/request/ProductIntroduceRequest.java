/*
 * Loads one product's details page by page for an entity and relation set by setParams. The reply
 * type comes from a ProductIntroduceTypeToken built on this request.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.ProductIntroduce;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 商品详情
 */
public abstract class ProductIntroduceRequest extends PagedRequest<ProductIntroduce> {

	private String entityId;
	private String relationId;
	
	public ProductIntroduceRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public ProductIntroduceRequest setParams(String entityId, String relationId){
		this.entityId = entityId;
		this.relationId = relationId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// Null ids are sent as the text "null".
		params.put("entityId", "" + entityId);
		params.put("relationId", "" + relationId);
		// Puts the same toPage value the base class already added.
		params.put("toPage", "" + page);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.mall.example/v1/groupbuy/productIntroduce.html";
	}

	@Override
	public String getCacheKey() {
		return super.getCacheKey();
	}
	
	@Override
	public Type getResultType() {
		return new ProductIntroduceTypeToken(this).getType();
	}
}
