/*
 * Cancels one booking and reads the reply as a String. The entity id and request id both come from
 * the BookRequest passed to setBookRequest.
 */
package com.telderex.mall.api.book;

import com.telderex.mall.domain.BookRequest;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class CancelBookRequest extends PagedRequest<String> {

	protected BookRequest bookRequest;
	
	public CancelBookRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		// setBookRequest must run first. With a null bookRequest, the getter calls below throw
		// NullPointerException.
		HashMap<String, String> params = super.buildParams();
		params.put("entityId", "" + bookRequest.getEntityId());
		// The booking's own id is sent under the name requestId.
		params.put("requestId", ""+bookRequest.getId());
		return params;
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/book/cancelBookRequest.html";
	}
	
	public CancelBookRequest setBookRequest(BookRequest request){
		this.bookRequest = request;
		return this;
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public Type getResultType() {
		return String.class;
	}
}
