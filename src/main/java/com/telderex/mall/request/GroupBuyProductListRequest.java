/*
 * Builds a paged request for group-buy products decoded as ArrayList<GroupBuyProduct>. The entity
 * is set first, then buildParams adds it and the page number, and GroupBuyProductListTypeToken
 * carries the list type to Gson.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.GroupBuyProduct;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**通过entityId[集团id]来拉取团购商品列表
 **/
public abstract class GroupBuyProductListRequest extends PagedRequest<ArrayList<GroupBuyProduct>> {

    private String entityId;

    public GroupBuyProductListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public GroupBuyProductListRequest setEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // Without a setEntityId call the value is null and goes out as the text "null".
        params.put("entityId", "" + entityId);
        // The inherited page counter goes out as text, e.g. 4 as "4".
        params.put("toPage", "" + page);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/groupbuy/productlist.html";
    }

    @Override
    public String getCacheKey() {
        return "productlist";
    }

    @Override
    public Type getResultType() {
        return (new GroupBuyProductListTypeToken(this).getType());
    }
}
