/*
 * One entry holding a name, a portrait and a phone number. It is Serializable so lists of it can
 * be passed between screens.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

/**
 * A customer-service person to call. Passed between screens in a Serializable list.
 */
public class CustomServiceList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customName;
	private String portrait;
	private String mobile;

	public String getCustomName() {
		return customName;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getMobile() {
		return mobile;
	}
}
