package com.telderex.mall.request.carorder;

import com.telderex.mall.park.domain.CarOrderData;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that captures CarOrderData for CarOrderRequest.getResultType.
 */
class CarOrderTypeToken extends TypeToken<CarOrderData> {
	
	
	
}
