/*
 * Subclassing Gson's TypeToken keeps the generic argument ArrayList<VipActivity> at runtime, so
 * getType() returns the full parameterized type that ActivityListRequest needs.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.VipActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActivityListTypeToken extends TypeToken<ArrayList<VipActivity>> {

    final ActivityListRequest request;

    ActivityListTypeToken(ActivityListRequest request) {
        this.request = request;
    }
}
