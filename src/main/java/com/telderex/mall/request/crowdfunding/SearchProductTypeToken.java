package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the ArrayList<CrowdfundingPeriod> element type for Gson.
 */
class SearchProductTypeToken extends TypeToken<ArrayList<CrowdfundingPeriod>> {
	
	
	
}
