/*
 * Sends an activity sign-up with an activity id and status on top of the common parameters, with
 * the reply read as a String.
 */
package com.telderex.mall.request.activity;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ActivitySignRequest extends PagedRequest<String> {

	protected String activityId;
	protected int status;
	protected String entityId;

	public ActivitySignRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.mall.example/v1/activity/activitySign.html";
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public Type getResultType() {
		return String.class;
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// entityId is not set by setSignParams; while it is null, it is sent as the text "null".
		params.put("entityId",""+entityId);
		params.put("activityId",""+activityId);
		params.put("status",""+status);
		return params;
	}

	/**
	 * Returns this, so the call can be chained into load or execute.
	 */
	public ActivitySignRequest setSignParams(String activityId,int status){
		this.activityId = activityId;
		this.status = status;
		return this;
	}

}
