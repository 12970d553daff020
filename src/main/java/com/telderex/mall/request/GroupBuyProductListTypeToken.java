/*
 * Holds ArrayList<GroupBuyProduct> as a runtime generic type through a TypeToken subclass, so
 * GroupBuyProductListRequest can give Gson the full list type.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.GroupBuyProduct;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GroupBuyProductListTypeToken extends TypeToken<ArrayList<GroupBuyProduct>> {
    final GroupBuyProductListRequest request;

    GroupBuyProductListTypeToken(GroupBuyProductListRequest request) {
        this.request = request;
    }
}
