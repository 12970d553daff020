/*
 * Gives Gson the full generic type ArrayList<NewEntity> for reading the cached brand list; the
 * cache field is only stored.
 */
package com.telderex.mall.brand;

import com.telderex.mall.domain.NewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BrandListTypeToken extends TypeToken<ArrayList<NewEntity>> {
    BrandCache cache;

    BrandListTypeToken(BrandCache cache) {
        this.cache = cache;
    }
}
