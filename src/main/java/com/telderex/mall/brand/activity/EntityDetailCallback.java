/*
 * Callback for the entity detail request of BrandManualPayActivity. While the request starts it
 * shows a labelled loading state, and on failure an error state with a retry hint. With data it
 * stores the entity as the activity's brand, refreshes the scroll listener and starts the shop
 * list load. Without an entity it tells the user the shop is unsupported (不支持该店铺) and closes the
 * activity.
 */
package com.telderex.mall.brand.activity;

import android.widget.Toast;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.net.request.home.MallHomeRequest;

class EntityDetailCallback extends MallHomeRequest {
    final BrandManualPayActivity activity;

    EntityDetailCallback(BrandManualPayActivity activity, ErrorHandler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public boolean shouldCancel() {
        activity.showLoading(true, 0, "正在加载品牌信息");
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        activity.showLoading(true, 1, "加载失败，请点击重试或试试别的品牌");
        return false;
    }

    @Override
    protected boolean handleData(EntityDetail data) {
        activity.showLoading(false, 0, null);
        if (activity.brand != null && data != null && data.getEntity() != null
                && activity.brand.getId() != data.getEntity().getId()) {
        }
        if (data != null && data.getEntity() != null) {
            activity.brand = data.getEntity();
            activity.getScrollListener();
            activity.shopListLoader.setBrandIdAndNearby(entityId, false).execute();
            return false;
        } else {
            // 返回数据为空
            Toast.makeText(activity, "不支持该店铺", Toast.LENGTH_SHORT).show();
            // This branch is taken for a null response or a null entity, and it is the only one
            // that returns true.
            activity.finish();
            return true;
        }
    }
}
