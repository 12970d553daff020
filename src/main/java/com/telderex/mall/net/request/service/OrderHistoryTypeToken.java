/*
 * Captures the generic type ArrayList of LiuLianServiceOrder for Gson decoding, holding a
 * reference to the OrderHistoryRequest that built it.
 */
package com.telderex.mall.net.request.service;

import com.telderex.mall.domain.LiuLianServiceOrder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OrderHistoryTypeToken extends TypeToken<ArrayList<LiuLianServiceOrder>> {
	final OrderHistoryRequest orderHistoryRequest;

	OrderHistoryTypeToken(OrderHistoryRequest orderHistoryRequest) {
		this.orderHistoryRequest = orderHistoryRequest;
	}
}
