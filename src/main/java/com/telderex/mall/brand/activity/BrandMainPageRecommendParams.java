/*
 * Builds the parameter map for a recommended item, preset with that recommendation's entity id as
 * a string under key entityId, and keeps the activity and recommendation as fields.
 */
package com.telderex.mall.brand.activity;

import com.telderex.mall.domain.Recommend;

import java.util.HashMap;

class BrandMainPageRecommendParams extends HashMap<String,String> {
	
	final BrandMainPageActivity activity;
	final Recommend recommend;
    
	BrandMainPageRecommendParams(BrandMainPageActivity activity,Recommend recommend) {
    	this.activity = activity;
    	this.recommend = recommend;
    	this.put("entityId", recommend.getEntityId()+"");
    }
}
