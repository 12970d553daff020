/*
 * Serializable class with no fields. Any reply parsed into it keeps none of its values, and only
 * serialVersionUID is set.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

/**
 * An item line of an order or a refund (LiuLianTradeInfo.itemlist, RefundOrder.refundItems) and
 * an entry of the goods category lists. No screen reads its fields yet.
 */
public class GoodCategory implements Serializable {

	private static final long serialVersionUID = 1L;
}
