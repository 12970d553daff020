/*
 * Subclasses TypeToken so Gson sees ArrayList<LiuLianCoupon> at runtime; ExchangeListRequest
 * returns its getType() as the result type.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.LiuLianCoupon;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ExchangeListTypeToken extends TypeToken<ArrayList<LiuLianCoupon>> {

    final ExchangeListRequest request;

    ExchangeListTypeToken(ExchangeListRequest request) {
        this.request = request;
    }
}
