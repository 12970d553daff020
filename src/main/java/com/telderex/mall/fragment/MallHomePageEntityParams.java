/*
 * Request parameter map built from a MallHomePageFragment, holding its entityId as text under the
 * key entityId.
 */
package com.telderex.mall.fragment;

import java.util.HashMap;

class MallHomePageEntityParams extends HashMap<String, String> {
    final MallHomePageFragment fragment;

    MallHomePageEntityParams(MallHomePageFragment fragment) {
        this.fragment = fragment;
        this.put("entityId", "" + this.fragment.entityId);
    }
}
