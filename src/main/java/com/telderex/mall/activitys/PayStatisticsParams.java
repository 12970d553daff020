/*
 * Builds the parameter map passed with the pay result URL. entityId is added only when not empty;
 * orderId and shopId are always added, as the text "null" when their values are null.
 */
package com.telderex.mall.activitys;

import com.yang.util.StringUtils;

import java.util.HashMap;

class PayStatisticsParams extends HashMap<String, String> {
    final SelectPayOrderCallback owner;

    PayStatisticsParams(SelectPayOrderCallback callback) {
        owner = callback;

        if(!StringUtils.isEmpty(owner.activity.entityId))
            put("entityId", "" + owner.activity.entityId);
        put("orderId", "" + owner.activity.tradeInfo.getOrder_id());
        put("shopId", "" + owner.activity.shopId);
    }
}
