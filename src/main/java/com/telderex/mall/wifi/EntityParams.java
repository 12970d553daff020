/*
 * One-entry map storing the id under entityId as text; a null id becomes "null".
 */
package com.telderex.mall.wifi;

import java.util.HashMap;

final class EntityParams extends HashMap<String, String> {
    final String entityId;

    EntityParams(String entityId){
        super();
        this.entityId = entityId;
        this.put("entityId", "" + entityId);
    }
}
