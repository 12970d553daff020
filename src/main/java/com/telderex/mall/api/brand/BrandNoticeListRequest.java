/*
 * Loads a list of BrandNotice items, optionally for one entity, typed through
 * BrandNoticeListTypeToken. Unlike the other requests in this package it is not abstract. It
 * overrides handleError and handleData to return false for any input. setEntityId decides whether
 * an entityId parameter is sent at all.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BrandNotice;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 品牌发的的通知
 * */
public class BrandNoticeListRequest extends
		PagedRequest<ArrayList<BrandNotice>> {

	private String entityId;
	
	public BrandNoticeListRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	/**
	 * Returns false for every error without inspecting it.
	 */
	@Override
	protected boolean handleError(BaseNetError error) {
		return false;
	}

	public BrandNoticeListRequest setEntityId(String entityId){
		this.entityId = entityId;
		return this;
	}
	
	/**
	 * Returns false for every notice list without reading it.
	 */
	@Override
	protected boolean handleData(ArrayList<BrandNotice> notices) {
		return false;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/notice/getNoticeList.html";
	}

	@Override
	public String getCacheKey() {
		return "noticelist";
	}

	@Override
	public Type getResultType() {
		return new BrandNoticeListTypeToken(this).getType();
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		// Starts from the base map and adds entityId only after the check below. For example,
		// null, "" or "-1" leave it out, while "15" adds entityId=15.
		HashMap<String, String> params = super.buildParams();
		// "-1" means no particular entity
		if(!StringUtils.isEmpty(entityId)
				&&!entityId.equalsIgnoreCase("-1")){
			params.put("entityId", ""+entityId);
		}
		return params;
	}
}
