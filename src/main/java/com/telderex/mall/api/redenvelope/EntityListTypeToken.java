/*
 * A Gson TypeToken subclass that captures ArrayList<NewEntity> as a full generic Type; owner is
 * only stored.
 */
package com.telderex.mall.api.redenvelope;

import com.telderex.mall.domain.NewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class EntityListTypeToken extends TypeToken<ArrayList<NewEntity>> {
	final EntityListRequest owner;

	EntityListTypeToken(EntityListRequest owner) {
		super();
		this.owner = owner;
	}
}
