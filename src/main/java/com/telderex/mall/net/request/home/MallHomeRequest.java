/*
 * Points an entity-detail request at the mall home endpoint; construction, parameters and result
 * handling all come from EntityDetailRequest.
 */
package com.telderex.mall.net.request.home;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.EntityDetailRequest;

public abstract class MallHomeRequest extends EntityDetailRequest {
	public MallHomeRequest(ErrorHandler errorChecker) {
		super(errorChecker);
	}
	
	@Override
	public String getUrl() {
		return "https://front.shop.example/v1/mall/mallHome.html";
	}
}
