/*
 * Reuses all of ExchangesRequest, including its parameters and result handling, and changes only
 * the endpoint to the group-buy exchange list.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.exchange.ExchangesRequest;

public abstract class GroupExchangeListRequest extends ExchangesRequest {
    public GroupExchangeListRequest(ErrorHandler errorChecker) {
        super(errorChecker);
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/groupbuy/groupExchangeList.html";
    }
}
