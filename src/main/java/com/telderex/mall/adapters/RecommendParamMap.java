/*
 * Query parameter map for WebLauncher.buildUrl holding a single entry, entityId, set to the
 * recommend's entity id as a string.
 */
package com.telderex.mall.adapters;

import com.telderex.mall.domain.Recommend;

import java.util.HashMap;

@SuppressWarnings("serial")
class RecommendParamMap extends HashMap<String, String>{
	final RecommendClickListener owner;
	final Recommend recommend;
	
	RecommendParamMap(RecommendClickListener adapter, Recommend recommend){
		this.owner = adapter;
		this.recommend = recommend;
		
		put("entityId", (recommend.getEntityId() + ""));
	}
}
