/*
 * Read-only red-envelope outcome: an image URL, the button's text in controlName, and the
 * NewPushMessage the button opens.
 */
package com.telderex.mall.domain;

/**
 * What a red envelope gave: the picture to show, the button text and what the button opens.
 */
public class RedEnvelopeResult {
	private String gainUrl;
	private String controlName;
	private NewPushMessage event;

	public String getGainUrl() {
		return gainUrl;
	}

	public String getControlName() {
		return controlName;
	}

	public NewPushMessage getEvent() {
		return event;
	}
}
