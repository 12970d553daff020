/*
 * Claims a red envelope for a marketing id, set through setMarketingId, and reads the reply as a
 * RedEnvelopeResult. shouldContinue is overridden to return false.
 */
package com.telderex.mall.api.redenvelope;

import com.telderex.mall.domain.RedEnvelopeResult;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class GainRedEnvelopeRequest
		extends PagedRequest<RedEnvelopeResult> {

	protected String marketingId;
	
	public GainRedEnvelopeRequest(ErrorHandler errorChecker) {
		super(true);		
		this.errorChecker = errorChecker;
	}

	public GainRedEnvelopeRequest setMarketingId(String marketingId) {
		this.marketingId = marketingId;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// The id is put in as is, without the empty-string prefix the other requests use. A null
		// marketingId therefore stays a null map value instead of becoming "null".
		params.put("marketingId", marketingId);
		return params;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/telderex/gainRedEnvelope.html";
	}

	@Override
	public Type getResultType() {
		return RedEnvelopeResult.class;
	}
	
	/**
	 * Returns false regardless of any request state.
	 */
	@Override
	public boolean shouldContinue() {
		return false;
	}
}
