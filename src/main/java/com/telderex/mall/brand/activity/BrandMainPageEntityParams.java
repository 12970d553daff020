/*
 * Builds the parameter map used to open the main page's activity URL, preset with the page's
 * entity id as a string under key entityId.
 */
package com.telderex.mall.brand.activity;

import java.util.HashMap;

class BrandMainPageEntityParams extends HashMap<String,String> {
	
	final BrandMainPageLoadCallback parent;
    
    BrandMainPageEntityParams(BrandMainPageLoadCallback brandMainPageLoadCallback) {
    	this.parent = brandMainPageLoadCallback;
    	this.put("entityId", parent.activity.entityId+"");
    }
}
