/*
 * Builds the single entityId parameter, as a string, from the owning callback's activity.
 */
package com.telderex.mall.activitys;

import java.util.HashMap;

/*package*/ class MainPageDetailParams extends HashMap<String, String> {
    final MainPageDetailCallback owner;

    /*package*/ MainPageDetailParams(MainPageDetailCallback owner) {
        this.owner = owner;
        put("entityId", "" + owner.activity.entityId);
    }
}
