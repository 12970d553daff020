/*
 * Read-only service entry: a type string that decides what a tap opens, and the image shown.
 */
package com.telderex.mall.domain;

/**
 * An entry of a mall's VIP service list; type "activity" opens the members' events.
 */
public class NewService {
	private String type;
	private String img;

	public String getType() {
		return type;
	}

	public String getImg() {
		return img;
	}
}
