/*
 * Extends EntityDetailRequest and overrides only getUrl, pointing it at the brand index detail
 * endpoint. Everything else is inherited.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.EntityDetailRequest;

public abstract class BrandIndexDetailRequest extends
		EntityDetailRequest {

	public BrandIndexDetailRequest(ErrorHandler errorChecker) {
		super(errorChecker);
	}
	
	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/brand/brandIndexDetail.html";
	}
}
