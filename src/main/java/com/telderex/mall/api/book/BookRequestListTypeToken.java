/*
 * A Gson TypeToken subclass that captures ArrayList<BookRequest> as a full generic Type; owner is
 * only stored.
 */
package com.telderex.mall.api.book;

import com.telderex.mall.domain.BookRequest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BookRequestListTypeToken extends TypeToken<ArrayList<BookRequest>> {
	final BookRequestListRequest owner;

	BookRequestListTypeToken(BookRequestListRequest owner) {
		super();
		this.owner = owner;
	}
}
