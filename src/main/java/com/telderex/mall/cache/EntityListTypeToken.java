/*
 * Gson type token for ArrayList<NewEntity>, which EntityCache uses to parse its stored list JSON.
 */
package com.telderex.mall.cache;

import com.telderex.mall.domain.NewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class EntityListTypeToken extends TypeToken<ArrayList<NewEntity>> {
	final EntityCache owner;
	
	EntityListTypeToken(EntityCache owner) {
		super();
		this.owner = owner;
	}
}
