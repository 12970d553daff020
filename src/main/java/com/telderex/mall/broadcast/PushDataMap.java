/*
 * Map holding a push message's entity id under the key "entityId", built for PushIntentHelper to
 * pass to WebLauncher.buildUrl.
 */
package com.telderex.mall.broadcast;

import com.telderex.mall.domain.NewPushMessage;

import java.util.HashMap;

final class PushDataMap extends HashMap<String, String> {

    final NewPushMessage pushMessage;

    PushDataMap(NewPushMessage pushMessage) {
        super();
        this.pushMessage = pushMessage;
        this.put("entityId", pushMessage.data.entityId);
    }

}
