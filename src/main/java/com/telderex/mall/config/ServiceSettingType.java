package com.telderex.mall.config;

import com.telderex.mall.domain.ServiceSetting;
import com.google.gson.reflect.TypeToken;

/*
泛型获取 ServiceSetting
 */
final class ServiceSettingType extends TypeToken<ServiceSetting> {

}
