/*
 * Read-only id and name of a list tab. It is Serializable with serialVersionUID pinned at 1L, so
 * it fits in a fragment argument bundle.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

/**
 * A tab of the crowdfunding list. Passed to its fragment as a Serializable argument.
 */
public class CrowdfundingCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String categoryId;
	private String categoryName;

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
