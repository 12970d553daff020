/*
 * Read-only holder of a notice: the HTML content, an int messageType and the NewPushMessage a tap
 * opens. There are no setters, so only parsing fills it.
 */
package com.telderex.mall.domain;

/**
 * A notice line of a mall or brand page. content is HTML; message is opened on a tap.
 */
public class BrandNotice {
	private String content;
	private int messageType;
	private NewPushMessage message;

	public String getContent() {
		return content;
	}

	public int getMessageType() {
		return messageType;
	}

	public NewPushMessage getMessage() {
		return message;
	}
}
