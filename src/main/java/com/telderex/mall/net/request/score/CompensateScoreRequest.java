/*
 * Posts an entity id and keys to the score compensation endpoint and expects an Integer back.
 * Callers set both values through setCompensateParams before the parameters are built. Any result
 * that arrives triggers a score-change broadcast.
 */
package com.telderex.mall.net.request.score;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 补充单据积分
 */
public abstract class CompensateScoreRequest extends PagedRequest<Integer> {
	protected String entityId;
	protected String keys;

	public CompensateScoreRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/score/compensateScore.html";
	}
	
	@Override
	public String getCacheKey() {
		return "score";
	}
	
	@Override
	public Type getResultType() {
		return Integer.class;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		// String concatenation never yields null, so an unset entityId is sent as the text "null";
		// keys, by contrast, is put exactly as given.
		_params.put("entityId", "" + entityId);
		_params.put("keys", keys);
		return _params;
	}
	
	public CompensateScoreRequest setCompensateParams(String entityId, String keys) {
		this.keys = keys;
		this.entityId = entityId;
		return this;
	}
	
	@Override
	protected boolean handleData(Integer data) {
		// The broadcast fires whatever Integer comes back, and the method returns false in every
		// case.
		LocalBroadcastHelper.getInstance().sendScoreChange();
		return false;
	}
}
