/*
 * Holds two long values, content and value, with plain accessors; value is declared last, which
 * Java permits.
 */
package com.telderex.mall.domain;

public class Service_Son {
	private long content;
	public long getContent() {
		return content;
	}

	public void setContent(long content) {
		this.content = content;
	}


	public long getValue() {
		return value;
	}


	public void setValue(long value) {
		this.value = value;
	}


	private long value;

}
