/*
 * Posts one licence number under the form key carNo to the bind endpoint. setLicenseNumber must
 * run first and returns this for chaining.
 */
package com.telderex.mall.request.api.license;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.util.HashMap;

/**
 * 车牌绑定帐号
 */
public abstract class BindLicensePresenter extends PagedRequest<String> {

    protected String licenseNumber;

    public BindLicensePresenter(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public BindLicensePresenter setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v2/user/bindCarNo.html";
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // The concatenation turns a null number into the text "null", so the key is always present
        // in the form.
        params.put("carNo", "" + licenseNumber);
        return params;
    }
}
