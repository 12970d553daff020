/*
 * Gives Gson the runtime type ArrayList<BrandShop> by subclassing TypeToken; BrandShopListRequest
 * builds one on each getResultType call.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.BrandShop;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BrandShopListTypeToken extends TypeToken<ArrayList<BrandShop>> {

    final BrandShopListRequest request;

    BrandShopListTypeToken(BrandShopListRequest request) {
        this.request = request;
    }
}
