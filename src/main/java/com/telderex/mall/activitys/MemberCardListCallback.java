/*
 * Feeds the member card list result into MemberCardListActivity. On data it fills the adapter,
 * shows the card count, hides the loading view and ends the pull-to-refresh. On error it either
 * just hides the loading view or shows the error in it, depending on whether cards are already
 * listed.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.request.MemberCardListRequest;

import java.util.ArrayList;

class MemberCardListCallback extends MemberCardListRequest {
    final MemberCardListActivity activity;

    MemberCardListCallback(MemberCardListActivity act, ErrorHandler errorHandler) {
        super(errorHandler);
        this.activity = act;
    }

    @Override
    public boolean shouldCancel() {
        return false;
    }

    @Override
    public boolean handleData(ArrayList<NewEntity> data) {
        activity.adapter.setData(data);
        // A null list counts as 0, giving "卡数：0"; a list of 3 gives "卡数：3".
        activity.cardCountText.setText(String.format("卡数：%d", data == null ? 0 : data.size()));
        activity.showLoading(false, 0, null);
        activity.pullRefreshLayout.refreshComplete();
        return true;
    }

    @Override
    public boolean handleError(BaseNetError baseNetError) {
        // With a non-empty list the loading view is just hidden; otherwise the error
        // info is shown in it. A null list falls to the error branch.
        if(activity.adapter.getData() != null && activity.adapter.getData().size() > 0) {
            activity.showLoading(false, 0, null);
        }else {
            activity.showLoading(true, 1, baseNetError.getInfo());
        }
        // Both branches end the refresh, so the pull header also closes after a failed load.
        activity.pullRefreshLayout.refreshComplete();
        return false;
    }
}
