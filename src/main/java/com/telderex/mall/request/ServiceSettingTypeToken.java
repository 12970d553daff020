/*
 * A TypeToken subclass for the non-generic ServiceSetting; its getType() gives
 * ServiceSettingRequest its result type.
 */
package com.telderex.mall.request;

import com.telderex.mall.domain.ServiceSetting;
import com.google.gson.reflect.TypeToken;

class ServiceSettingTypeToken extends TypeToken<ServiceSetting> {

    final ServiceSettingRequest request;

    ServiceSettingTypeToken(ServiceSettingRequest request) {
        this.request = request;
    }
}
