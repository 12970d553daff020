/*
 * Read-only holder of one hot search word for display.
 */
package com.telderex.mall.domain;

/**
 * A hot search word of the crowdfunding search.
 */
public class CrowdSearchHotInfo {
	private String searchName;

	public String getSearchName() {
		return searchName;
	}
}
