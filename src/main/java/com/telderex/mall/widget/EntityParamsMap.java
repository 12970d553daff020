/*
 * Request parameter map that puts the owner's entity id, as a string, under "entityId"; the entity
 * must be non-null.
 */
package com.telderex.mall.widget;

import java.util.HashMap;

class EntityParamsMap extends HashMap<String, String> {
    final MallMainPageView owner;

    EntityParamsMap(MallMainPageView owner) {
        this.owner=owner;
        put("entityId", "" + owner.entity.getId());
    }
}
