/*
 * Process-wide singleton DataCallback for a client check call. load fills fixed client_id and
 * client_secret values, save adds the selected brand id from BrandCache as entityId, and getKey
 * returns the constant endpoint string that identifies the callback.
 */
package com.telderex.mall.util.clientcheck;

import com.telderex.mall.auth2.DataCallback;
import com.telderex.mall.brand.BrandCache;
import com.yang.util.StringUtils;

import java.util.HashMap;

public class ClientCheckParams implements DataCallback {

    /**
     * The holder class builds the instance on the first getInstance call, and JVM class
     * initialization makes that happen exactly once, even across threads.
     */
    private static class InstanceHolder { //静态内部类
        static final ClientCheckParams instance = new ClientCheckParams();
    }

    private ClientCheckParams() {
    }

    public static ClientCheckParams getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void load(HashMap<String, String> params) {
        params.put("client_id", "a");
        params.put("client_secret", "a");
    }

    @Override
    public void save(HashMap<String, String> params) {
        String id = "" + BrandCache.getInstance().getSelectedBrandId();
        if (!StringUtils.isEmpty(id)) {
            params.put("entityId", id);
        }
    }

    @Override
    public String getKey() {
        return "https://front.mall.example/v1/client/check.html";
    }
}
