/*
 * A Gson TypeToken subclass that captures ArrayList<BrandShop> as a full generic Type; owner is
 * only stored.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.domain.BrandShop;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BrandShopListTypeToken extends TypeToken<ArrayList<BrandShop>> {
	final BrandShopListRequest owner;

	BrandShopListTypeToken(BrandShopListRequest owner) {
		super();
		this.owner = owner;
	}
}
