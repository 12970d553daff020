/*
 * String map of request parameters for a recommendation, filled at construction with one
 * "entityId" entry.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.Recommend;

import java.util.HashMap;

class EntityParamsMap extends HashMap<String, String> {
    final EntityMainPageActivity activity;
    final Recommend recommend;

    EntityParamsMap(EntityMainPageActivity activity, Recommend recommend) {
        this.activity = activity;
        this.recommend = recommend;
        // Concatenating with "" turns the id into text, so id 42 is stored as "42".
        put("entityId", "" + recommend.getEntityId());
    }
}
