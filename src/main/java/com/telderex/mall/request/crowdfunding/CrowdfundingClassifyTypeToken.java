package com.telderex.mall.request.crowdfunding;

import com.telderex.mall.domain.CrowdfundingClassifyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that keeps the ArrayList element type CrowdfundingClassifyInfo, which a raw
 * ArrayList class would lose.
 */
class CrowdfundingClassifyTypeToken extends TypeToken<ArrayList<CrowdfundingClassifyInfo>> {
	
	
	
}
