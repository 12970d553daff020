/*
 * A Gson TypeToken subclass that captures ArrayList<BrandAppraise> as a full generic Type; owner
 * is only stored.
 */
package com.telderex.mall.api.appraise;

import com.telderex.mall.domain.BrandAppraise;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AppraiseListTypeToken extends TypeToken<ArrayList<BrandAppraise>> {
	final AppraiseListRequest owner;

	AppraiseListTypeToken(AppraiseListRequest owner) {
		super();
		this.owner = owner;
	}
}
