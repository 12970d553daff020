/*
 * Generic holder that the paged parsers fill through setters: the status object, the Page and the
 * payload. Each stays null until it is set. E is bounded by NetError, so any NetError subtype can
 * be the status part.
 */
package com.telderex.mall.domain;

/**
 * Envelope of the paged parsers: the status part (E, a BaseNetError in every caller), the page
 * read from data.page, and the payload.
 */
public class NewJsonRetDo<T, E extends NetError> {
	private E error;
	private Page page;
	private T data;

	public E getError() {
		return error;
	}

	public void setError(E error) {
		this.error = error;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
