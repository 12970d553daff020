/*
 * Stores the service-setting response on VipServicesActivity_new and ends the pull-to-refresh.
 * Success clears the empty message. Failure sets the setting to null and shows the error text.
 */
package com.telderex.mall.activitys.services;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.ServiceSetting;
import com.telderex.mall.request.ServiceSettingRequest;

class VipServicesSettingCallback extends ServiceSettingRequest {

    final VipServicesActivity_new activity;

    VipServicesSettingCallback(VipServicesActivity_new activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    public boolean handleData(ServiceSetting data) {
        // The setting is stored before getScrollListener() runs.
        activity.setting = data;
        activity.getScrollListener();
        activity.refreshLayout.refreshComplete();
        activity.emptyMessage.setText(null);
        // Both handlers return false, whereas the list callbacks return true.
        return false;
    }

    @Override
    public boolean handleError(BaseNetError netError) {
        // On failure the earlier setting is cleared rather than kept.
        activity.setting = null;
        activity.getScrollListener();
        activity.emptyMessage.setText(netError.getInfo());
        activity.refreshLayout.refreshComplete();
        activity.getScrollListener();
        return false;
    }
}
