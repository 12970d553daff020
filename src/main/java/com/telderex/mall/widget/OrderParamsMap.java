/*
 * Request parameter map that puts the owner's trade order id, as a string, under "orderId";
 * tradeInfo must be non-null.
 */
package com.telderex.mall.widget;

import java.util.HashMap;

/**
 * 订单参数生成
 */
class OrderParamsMap extends HashMap<String,String> {
    final OrderInfoCenterGoodsDetailLayout owner;
    OrderParamsMap(OrderInfoCenterGoodsDetailLayout owner) {
        super();
        this.owner=owner;
        put("orderId", "" + owner.tradeInfo.getOrder_id());
    }
}
