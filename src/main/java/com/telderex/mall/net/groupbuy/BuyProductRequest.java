/*
 * Places a product purchase for an entity and decodes the reply as PayOrderInfo. withParams
 * records the entity, relation, count, buy type, pay type and address id. buildParams always sends
 * the first five and sends the address only when it is positive. No cache key is returned.
 */
package com.telderex.mall.net.groupbuy;

import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class BuyProductRequest extends PagedRequest<PayOrderInfo> {
    private String entityId, relationId;
    private int count, buyType;
    /**
     * Unlike the other fields, this one is protected, so subclasses can read the pay type.
     */
    protected int payType;
    private long addressId;

    public BuyProductRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public BuyProductRequest withParams(String entityId,
                                  String relationId,
                                  int count,
                                  int buyType,
                                  int payType,
                                        long addressId) {
        this.entityId = entityId;
        this.relationId = relationId;
        this.count = count;
        this.buyType = buyType;
        this.payType = payType;
        this.addressId = addressId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        // Concatenation makes an unset entityId or relationId the text "null".
        params.put("entityId", "" + entityId);
        params.put("relationId", "" + relationId);
        params.put("count", "" + count);
        params.put("buyType", "" + buyType);
        params.put("payType", "" + payType);
        // An addressId of 0 or below leaves the addressId key out, so a call with address 0 sends
        // no address, while 42 is sent as "42".
        if (addressId > 0) {
            params.put("addressId", "" + addressId);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/groupbuy/buyProduct.html";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Type getResultType() {
        return PayOrderInfo.class;
    }
}
