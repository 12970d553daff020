/*
 * A Gson TypeToken subclass that captures ArrayList<BrandNotice> as a full generic Type; owner is
 * only stored.
 */
package com.telderex.mall.api.brand;

import com.telderex.mall.domain.BrandNotice;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BrandNoticeListTypeToken extends TypeToken<ArrayList<BrandNotice>> {
	final BrandNoticeListRequest owner;

	BrandNoticeListTypeToken(BrandNoticeListRequest owner) {
		super();
		this.owner = owner;
	}
}
