/*
 * Deletes one address by id; the reply is typed as String.
 */
package com.telderex.mall.request;

import com.telderex.mall.config.ErrorHandler;

import java.util.HashMap;

public abstract class DeleteAddressRequest extends PagedRequest<String> {

    /**
     * Defaults to 0 until setAddressId is called.
     */
    protected long addressId;

    public DeleteAddressRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public DeleteAddressRequest setAddressId(long addressId) {
        this.addressId = addressId;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // Only positive ids are sent: 42 gives "42", while 0 or a negative id leaves the addressId
        // key out.
        if (addressId > 0) {
            params.put("addressId", "" + addressId);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/address/deleteAddress.html";
    }
}
