/*
 * Builds the parameters for posting appraisal text for an entity, optionally tied to an activity,
 * and reads the reply as a String. setParams must run before buildParams, because every value is
 * read from the fields it sets.
 */
package com.telderex.mall.api.appraise;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

public abstract class AppraiseRequest extends
		PagedRequest<String> {

	private String entityId;
	
	private long activityId;
	
	private String content;
	
	public AppraiseRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	public AppraiseRequest setParams(String entityId,String content,long activityId){
		this.entityId = entityId;
		this.content = content;
		this.activityId = activityId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("entityId", "" + entityId);
		// String concatenation turns a null content into the text "null".
		params.put("content", ""+this.content);
		
		// An activityId of zero or below is not sent.
		if(activityId > 0){
			params.put("activityId", "" + activityId);
		}
		
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/appraise/appraise.html";
	}
	
	
	
}
