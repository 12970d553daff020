/*
 * Loads the MemberService record for an entity from the service-order endpoint. setEntityId sets
 * the entity, and buildParams sends it together with the current page as toPage. The result is
 * decoded as a single MemberService.
 */
package com.telderex.mall.net.request.service;

import com.telderex.mall.domain.MemberService;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class MemberServiceRequest extends PagedRequest<MemberService> {

	private String entityId;
	
	public MemberServiceRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public MemberServiceRequest setEntityId(String entityId) {
		this.entityId = entityId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> _params = super.buildParams();
		_params.put("entityId", "" + entityId);
		// page is inherited from PagedRequest, so whatever page the base class holds at build time
		// is the one sent.
		_params.put("toPage", "" + page);
		return _params;
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/serviceOrder/getMemberService.html";
	}
	
	@Override
	public Type getResultType() {
		return MemberService.class;
	}
}
