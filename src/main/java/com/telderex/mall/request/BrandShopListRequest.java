/*
 * Asks for the shops of one brand, decoded as ArrayList<BrandShop>. setBrandIdAndNearby stores the
 * brand, and buildParams sends it together with the last known location from the LocationManager
 * singleton. BrandShopListTypeToken gives Gson the list type. The location is read when
 * buildParams runs, not when the brand is set, so the coordinates sent are the latest ones at that
 * moment.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.domain.LiuLianLocation;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.util.location.LocationManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public abstract class BrandShopListRequest extends PagedRequest<ArrayList<BrandShop>> {

    protected String brandId;
    protected boolean nearbyOnly;

    public BrandShopListRequest(ErrorHandler errorChecker) {
        super(true);
        this.errorChecker = errorChecker;
    }

    public BrandShopListRequest setBrandIdAndNearby(String brandId, boolean nearby) {
        this.brandId = brandId;
        this.nearbyOnly = nearby;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.mallservice.example/v1/shop/near.html";
    }

    @Override
    public String getCacheKey() {
        return "shoplist";
    }

    @Override
    public Type getResultType() {
        return (new BrandShopListTypeToken(this).getType());
    }

    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = super.buildParams();
        // The same brand id goes out under both brandId and entityId; a null brandId becomes the
        // text "null" in each.
        params.put("brandId", "" + brandId);
        params.put("entityId", ""+brandId);
        // May be null, in which case the else branch below supplies coordinates.
        LiuLianLocation location = LocationManager.getInstance().getLastLocation();
        if (location != null) {
            // The format is longitude first, then latitude, with six decimals each. For example,
            // 120.5 and 30.25 give "{120.500000,30.250000}". %f uses Locale.US, so the decimal separator is a dot.
            params.put("location", String.format(Locale.US, "{%f,%f}",location.longitude,location.latitude));
        } else {
            // Without a location the coordinates fall back to zero, giving "{0.000000,0.000000}",
            // so the location key is always sent.
            params.put("location", String.format(Locale.US, "{%f,%f}",0.0,0.0));
        }

        return params;
    }
}
