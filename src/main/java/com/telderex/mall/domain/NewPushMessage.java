/*
 * Serializable push message with an integer type, an integer login requirement and a nested
 * PushMessage.CommonData payload.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

public class NewPushMessage implements Serializable {
	public int messageType;
	public int needLogin;
	public PushMessage.CommonData data;

}
