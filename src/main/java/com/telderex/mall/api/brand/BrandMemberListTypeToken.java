/*
 * A Gson TypeToken subclass that captures ArrayList<NewEntity> as a full generic Type; owner is
 * only stored.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.domain.NewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BrandMemberListTypeToken extends TypeToken<ArrayList<NewEntity>> {
	final BrandMemberListRequest owner;

	BrandMemberListTypeToken(BrandMemberListRequest owner) {
		super();
		this.owner = owner;
	}
}
