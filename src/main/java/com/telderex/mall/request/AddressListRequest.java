/*
 * Requests the user's address list as ArrayList<Address>. It adds no parameters of its own, fixes
 * the endpoint and cache key, and uses AddressListTypeToken so Gson can build the typed list.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.Address;
import com.telderex.mall.config.ErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class AddressListRequest extends PagedRequest<ArrayList<Address>> {

    public AddressListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public HashMap<String, String> buildParams() {
        // Only the parent's parameters are sent; unlike most list requests here, no entityId or
        // toPage is added.
        HashMap<String, String> params = super.buildParams();

        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/address/loadAddresslist.html";
    }

    @Override
    public Type getResultType() {
        return new AddressListTypeToken(this).getType();
    }

    @Override
    public String getCacheKey() {
        return "addresslist";
    }
}
