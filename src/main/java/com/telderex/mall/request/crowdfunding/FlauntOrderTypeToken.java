package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.FlauntOrder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token keeping the FlauntOrder element type of the ArrayList result.
 */
class FlauntOrderTypeToken extends TypeToken<ArrayList<FlauntOrder>> {
	
	
	
}
