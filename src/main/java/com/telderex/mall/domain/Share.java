/*
 * Read-only share content: title, link and picture URL, plus awardCnt, the number of extra draws.
 * It is Serializable with a pinned serialVersionUID so it can be passed between screens.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

/**
 * What a share posts: title, link and picture. awardCnt is the number of extra draws sharing
 * gives.
 */
public class Share implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String shareUrl;
	private String picUrl;
	private int awardCnt;

	public String getTitle() {
		return title;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public int getAwardCnt() {
		return awardCnt;
	}
}
