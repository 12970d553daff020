/*
 * Sends a flaunt order share for a period, with a comment and images, and returns a Share.
 * withContent sets the three values, and buildParams always adds all three to the inherited map.
 * The result type is the plain Share class.
 */
package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Share;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 晒单
 * 
 */
public abstract class ShareFlauntOrderRequest extends PagedRequest<Share> {

	/* 
	 * 期ID
	 * */
	protected String periodId;
	/*
	 * 评论
	 */
	protected String comment;
	/* 
	 * 图片
	 * */
	protected String imglist;

	public ShareFlauntOrderRequest(ErrorHandler errorHandler) {
		super(true);
		errorChecker = errorHandler;
	}

	public ShareFlauntOrderRequest withContent(String periodId, String comment, String imglist) {
		this.periodId = periodId;
		this.comment = comment;
		this.imglist = imglist;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		params.put("periodId", "" + periodId);
		params.put("comment", "" + comment);
		// imglist is passed through as a single string, and any null field becomes the text
		// "null".
		params.put("imglist", "" + imglist);
		return params;
	}
	
	@Override
	public Type getResultType() {
		return Share.class;
	}

	@Override
	public String getCacheKey() {
		// A fixed key, the same for every share whatever period or comment it carries.
		return "flauntOrder";
	}

	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/crowdfunding/shareFlauntOrder.html";
	}

}
