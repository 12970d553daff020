/*
 * Creates a member card for an entity and reads the reply as a Member, under the cache key
 * "entity". When a result arrives, handleData sends a score-change broadcast through the
 * LocalBroadcastHelper singleton and then returns false.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.Member;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class CreateMemberCardRequest extends
		PagedRequest<Member> {

	protected String entityId;
	
	public CreateMemberCardRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/brand/createMemberCard.html";
	}

	@Override
	public String getCacheKey() {
		return "entity";
	}

	@Override
	public Type getResultType() {
		return Member.class;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// A null entityId is sent as the text "null".
		params.put("entityId", ""+entityId);
		return params;
	}

	public CreateMemberCardRequest setEntityId(String entityId){
		this.entityId = entityId;
		return this;
	}
	
	/**
	 * Broadcasts for any Member result without looking at its content, so listeners are notified
	 * every time handleData runs.
	 */
	@Override
	protected boolean handleData(Member data) {

		LocalBroadcastHelper.getInstance().sendScoreChange();
		return false;
	}
}
