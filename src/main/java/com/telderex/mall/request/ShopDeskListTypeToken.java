/*
 * Lets Gson see ArrayList<DeskGroup> at runtime by subclassing TypeToken; ShopDeskListRequest
 * returns its getType().
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.DeskGroup;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ShopDeskListTypeToken extends TypeToken<ArrayList<DeskGroup>> {

    final ShopDeskListRequest request;

    ShopDeskListTypeToken(ShopDeskListRequest request) {
        this.request = request;
    }
}
