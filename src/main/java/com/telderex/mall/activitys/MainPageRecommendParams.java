/*
 * Holds the parameters for a recommended item, using the recommendation's own entityId as a string
 * rather than the activity's.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.domain.Recommend;

import java.util.HashMap;

/*package*/ class MainPageRecommendParams extends HashMap<String, String> {
    final MainPageActivity activity;
    final Recommend recommend;

    /*package*/ MainPageRecommendParams(MainPageActivity activity, Recommend recommend) {
        this.activity = activity;
        this.recommend=recommend;
        put("entityId",""+recommend.getEntityId());
    }
}
