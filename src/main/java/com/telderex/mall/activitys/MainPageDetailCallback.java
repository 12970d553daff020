/*
 * Loads MainPageActivity's entity detail page by page. The first page replaces the activity's
 * detail and may open an activity popup, later pages append exchanges, and every result rebinds
 * the views and ends the pull-to-refresh. On start it also reloads recommendations. On error it
 * shows a retry dialog only while no detail has been loaded yet.
 */
package com.telderex.mall.activitys;

import android.support.v7.app.AlertDialog;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.MallIndexDetailRequest;
import com.telderex.mall.util.WebLauncher;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;

/*package*/ class MainPageDetailCallback extends MallIndexDetailRequest {
    final MainPageActivity activity;

    /*package*/ MainPageDetailCallback(MainPageActivity activity, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError netError) {
        activity.pullRefreshLayout.refreshComplete();
        // isLastPage comes from the base request and tells the list whether more pages remain.
        activity.listView.setLoadAll(isLastPage());
        // Once detail is shown, a failed refresh or next page stays silent and the old content
        // remains.
        if (netError != null && activity.entityDetail == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            AlertDialog dialog = builder.create();
            MainPageRetryDialogListener retryDialogListener = new MainPageRetryDialogListener(this);
            dialog.setButton(-2, "取消", retryDialogListener);
            dialog.setButton(-1, "重试", retryDialogListener);
            dialog.setTitle("加载失败");
            dialog.setMessage(netError.getInfo());
            dialog.setCancelable(false);
            DialogUtils.showDialog(activity, dialog);
        }
        return true;
    }

    @Override
    protected boolean handleData(EntityDetail data) {
        // Page 1 or lower replaces everything; for example, loading pages 1, 2 and 3 gives page
        // 1's detail with the exchanges of pages 2 and 3 appended in order.
        if (page <= 1) {//首次加载或刷新
            activity.entityDetail = data;
            activity.currentEntity = activity.entityDetail.getEntity();
            if (!StringUtils.isEmpty(activity.entityDetail.getActivityUrl())) {
                // The popup URL is the activity URL built with the entityId parameter from
                // MainPageDetailParams.
                String url = WebLauncher.buildUrl(activity.entityDetail.getActivityUrl(), new MainPageDetailParams(this));
                activity.showPopup(url);
            }
        } else {//加载更多
            // If the stored detail has no exchanges, the new page's list is taken as it is; a
            // later page with null exchanges adds nothing.
            if (activity.entityDetail.getExchanges() == null) {
                activity.entityDetail.setExchanges(data.getExchanges());
            } else if (data.getExchanges() != null) {
                activity.entityDetail.getExchanges().addAll(data.getExchanges());
            }
        }
        activity.bindEntity();
        activity.pullRefreshLayout.refreshComplete();
        activity.listView.setLoadAll(isLastPage());
        return true;
    }

    @Override
    public boolean onStart() {
        // Recommendations are reloaded with load(true) each time this request starts, with the
        // entity id passed as a string.
        activity.recommendPresenter.setEntityId("" + activity.entityId).load(true);
        return super.onStart();
    }
}
