/*
 * Supplies the client credentials and the selected brand to the shared request parameters.
 * CommonParams calls load once during init, calls save on every getParams, and uses getKey as its
 * check URL; one lazily created instance is kept in a holder class.
 */
package com.telderex.mall.config;

import com.telderex.mall.auth2.DataCallback;
import com.telderex.mall.brand.BrandCache;
import com.yang.util.StringUtils;

import java.util.HashMap;

public class ClientParams implements DataCallback {

    private ClientParams() {
    }

    private static class InstanceHolder {
        final static ClientParams instance = new ClientParams();

    }

    public static ClientParams getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void load(HashMap<String, String> params) {
        params.put("client_id", "a");
        params.put("client_secret", "a");
    }

    @Override
    public void save(HashMap<String, String> params) {
        // The id is turned into text by appending an empty string, so the check below skips it
        // only when that text is empty.
        String brandId = BrandCache.getInstance().getSelectedBrandId() + "";
        if (!StringUtils.isEmpty(brandId)) {
            params.put("entityId", brandId);
        }
    }

    @Override
    public String getKey() {
        return "https://front.shop.example/v1/client/check.html";
    }

}
