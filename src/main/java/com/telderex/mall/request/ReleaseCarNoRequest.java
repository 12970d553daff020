/*
 * Releases a car number for the user, sending its value taken from a CarNo object. The reply is
 * typed as String, and the endpoint is under v2.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.CarNo;
import com.telderex.mall.config.ErrorHandler;

import java.util.HashMap;

public abstract class ReleaseCarNoRequest extends PagedRequest<String> {

    protected CarNo carNo;

    public ReleaseCarNoRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public ReleaseCarNoRequest setCarNo(CarNo carNo) {
        this.carNo = carNo;
        return this;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // setCarNo must come before buildParams: a null carNo throws NullPointerException here,
        // while a null value from getCarNo goes out as "null".
        params.put("carNo", "" + carNo.getCarNo());
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v2/user/releaseCarNo.html";
    }
}
