/*
 * Loads one RedEnvelope from the red envelope endpoint. Like CoinExchangeRecordRequest, its
 * constructor takes no ErrorHandler, and it adds no parameters.
 */
package com.telderex.mall.api.redenvelope;

import com.telderex.mall.domain.RedEnvelope;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;

public abstract class LoadRedEnvelopeRequest extends
		PagedRequest<RedEnvelope> {

	public LoadRedEnvelopeRequest() {
		super(true);
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/telderex/loadRedEnvelope.html";
	}

	@Override
	public Type getResultType() {
		return RedEnvelope.class;
	}

}
