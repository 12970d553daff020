/*
 * A named TypeToken subclass whose getType yields ArrayList<LiuLianTradeInfo> with its element
 * type intact; TradeListRequest builds one on each getResultType call.
 */
package com.telderex.mall.request.api.trade;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<LiuLianTradeInfo> available at runtime for Gson.
 */
class TradeListTypeToken extends TypeToken<ArrayList<LiuLianTradeInfo>> {

    final TradeListRequest request;

    TradeListTypeToken(TradeListRequest request) {
        this.request = request;
    }
}
