/*
 * Extra parameters sent with the pay result URL: the activity's entity id, when it is not empty,
 * and always the trade's order id, both as strings.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.yang.util.StringUtils;

import java.util.HashMap;

class PayReturnParams extends HashMap<String, String>{
    final PayActivityBase activity;
    final LiuLianTradeInfo info;
    PayReturnParams(PayActivityBase aliPayActivity, LiuLianTradeInfo tradeInfo) {
        activity = aliPayActivity;
        info = tradeInfo;
        if (!StringUtils.isEmpty(activity.entityId)) {
            put("entityId", activity.entityId + "");
        }

        put("orderId", info.getOrder_id() + "");
    }
}
