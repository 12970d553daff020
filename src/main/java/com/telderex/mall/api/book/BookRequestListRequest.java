/*
 * Requests one page of booking requests for an entity and reads them as an ArrayList of
 * BookRequest via BookRequestListTypeToken. setEntityId should run before buildParams. The
 * inherited page field supplies toPage.
 */
package com.telderex.mall.api.book;

import com.telderex.mall.domain.BookRequest;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class BookRequestListRequest extends
		PagedRequest<ArrayList<BookRequest>> {

	private String entityId;
	
	public BookRequestListRequest(ErrorHandler errorChecker) {
		super(true);		
		this.errorChecker = errorChecker;
	}

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("entityId", "" + entityId);
		// Sends the current page, so page 3 gives toPage=3.
		params.put("toPage", "" + page);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/book/bookRequestList.html";
	}
	
	@Override
	public String getCacheKey() {
		return "requestList";
	}

	@Override
	public Type getResultType() {
		// Makes a new token on each call. Its getType yields the generic list type, which a plain
		// Class cannot express.
		return new BookRequestListTypeToken(this).getType();
	}


	public BookRequestListRequest setEntityId(String entityId) {
		this.entityId = entityId;
		return this;
	}
}
