/*
 * Read-only holder of a crowdfunding class: its id, its title and the image shown for it.
 */
package com.telderex.mall.domain;

/**
 * A class of the crowdfunding products, shown as an image with a title.
 */
public class CrowdfundingClassifyInfo {
	private String classifyId;
	private String title;
	private String img;

	public String getClassifyId() {
		return classifyId;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}
}
