/*
 * Fetches one page of score bills for an entity, decoded as an ArrayList of ScoreBill through
 * ScoreBillTypeToken. setEntityId sets the filter, and each buildParams call adds the inherited
 * current page as toPage.
 */
package com.telderex.mall.net.request.scores;

import com.telderex.mall.domain.ScoreBill;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;
import com.yang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ScoreBillRequest extends PagedRequest<ArrayList<ScoreBill>> {
	private String entityId;
	
	public ScoreBillRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public ScoreBillRequest setEntityId(String entityId) {
		this.entityId = entityId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		// An empty entityId drops the key entirely, so the request goes out with no entity filter
		// instead of a blank value.
		if (!StringUtils.isEmpty(entityId)) {
			_params.put("entityId", "" + entityId);
		} else {
			_params.remove("entityId");
		}
		
		_params.put("toPage", "" + page);
		return _params;
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/member/scores.html";
	}

	@Override
	public String getCacheKey() {
		return "scores";
	}
	
	@Override
	public Type getResultType() {
		// A fresh token on each call yields the parameterized ArrayList of ScoreBill type, which a
		// plain class literal could not express.
		return new ScoreBillTypeToken(this).getType();
	}
}
