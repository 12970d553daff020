/*
 * Builds the query for one page of appraisals of an entity, optionally narrowed to an activity,
 * and reads the reply as an ArrayList of BrandAppraise through AppraiseListTypeToken. Call
 * withParams before buildParams. The page number comes from the inherited page field.
 */
package com.telderex.mall.api.appraise;

import com.telderex.mall.domain.BrandAppraise;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class AppraiseListRequest extends
		PagedRequest<ArrayList<BrandAppraise>> {

	private String entityId;
	
	private long activityId;
	
	public AppraiseListRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	/**
	 * Stores both ids and returns this, so the call can be chained. If it has not run, entityId
	 * goes out as the text "null".
	 */
	public AppraiseListRequest withParams(String entityId,long activityId){
		this.entityId = entityId;
		this.activityId = activityId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("entityId", "" + entityId);
		
		// An activityId of zero or below leaves the parameter out. For example, entityId "7",
		// activityId 0 and page 2 add only entityId=7 and toPage=2.
		if(activityId > 0){
			params.put("activityId", "" + activityId);
		}
		
		params.put("toPage", "" + page);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/appraise/appraiseList.html";
	}
	
	@Override
	public String getCacheKey() {
		return "content";
	}

	@Override
	public Type getResultType() {
		return new AppraiseListTypeToken(this).getType();
	}
	
}
