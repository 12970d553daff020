/*
 * Captures ArrayList<LiuLianCoupon> as a reflective Type by subclassing Gson's TypeToken, and
 * keeps a reference to the requesting ExchangesRequest.
 */
package com.telderex.mall.net.exchange;

import com.telderex.mall.domain.LiuLianCoupon;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ExchangesTypeToken extends TypeToken<ArrayList<LiuLianCoupon>> {
    final ExchangesRequest owner;

    ExchangesTypeToken(ExchangesRequest owner) {
        this.owner = owner;
    }
}
