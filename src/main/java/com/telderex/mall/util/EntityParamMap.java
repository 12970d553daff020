/*
 * Extra-parameter map for WebLauncher that carries the entity's id under "entityId", and stays
 * empty for a null entity.
 */
package com.telderex.mall.util;

import com.telderex.mall.domain.NewEntity;

import java.util.HashMap;

final class EntityParamMap extends HashMap<String, String>{
	
	final NewEntity entity;
	
	EntityParamMap(NewEntity entity){
		super();
		this.entity = entity;
		if(this.entity != null){
			put("entityId", "" + this.entity.getId());
		}
	}
}
