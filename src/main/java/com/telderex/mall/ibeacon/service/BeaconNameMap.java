/*
 * Fixed lookup from one UUID-formatted key to a single display label.
 */
package com.telderex.mall.ibeacon.service;

import java.util.HashMap;

final class BeaconNameMap extends HashMap<String,String>{
    BeaconNameMap() {
        super();
        this.put("01844E43-317D-4AE4-B25C-86E43BD1E748","示例门店10044：1");
    }
}
