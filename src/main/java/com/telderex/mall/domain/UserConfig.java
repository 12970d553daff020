/*
 * Read-only entry of the mine page: an icon URL, a title and the NewPushMessage a tap opens.
 */
package com.telderex.mall.domain;

/**
 * A function entry of the "mine" page: icon, title and what a tap opens.
 */
public class UserConfig {
	private String img;
	private String title;
	private NewPushMessage event;

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public NewPushMessage getEvent() {
		return event;
	}
}
