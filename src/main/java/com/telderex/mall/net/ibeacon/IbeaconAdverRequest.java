/*
 * Looks up the advert tied to an iBeacon identified by uuid, major and minor, decoded as one
 * IbeaconAdver. withBeacon stores the three identifiers, and buildParams copies them into the
 * inherited parameter map. No cache key is given.
 */
package com.telderex.mall.net.ibeacon;

import com.telderex.mall.ibeacon.domain.IbeaconAdver;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class IbeaconAdverRequest extends PagedRequest<IbeaconAdver> {
    /**
     * Kept as strings and sent exactly as stored.
     */
    protected String uuid, major, minor;

    public IbeaconAdverRequest (ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    @Override
    public String getUrl() {
        return "https://front.mall.example/v1/ibeacon/getIbeaconAdver.html";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Type getResultType() {
        return IbeaconAdver.class;
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String,String> params = super.buildParams();
        // Values go in without concatenation, so an identifier not set by withBeacon is stored as
        // null rather than the text "null".
        params.put("uuid", uuid);
        params.put("major", major);
        params.put("minor", minor);

        return params;
    }

    public IbeaconAdverRequest withBeacon(String uuid, String major, String minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        return this;
    }
}
