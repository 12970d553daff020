package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdSearchHotInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token keeping the CrowdSearchHotInfo element type of MostSearchRequest's ArrayList
 * result.
 */
class MostSearchTypeToken extends TypeToken<ArrayList<CrowdSearchHotInfo>> {
	
	
	
}
