/*
 * Receives each page of coin change records for MyLiulianBillActivity. The first page becomes the
 * activity's coinChange and later pages' scores are appended to it. It then resets the adapter,
 * ends the pull refresh and tells the list whether the last page is loaded.
 */
package com.telderex.mall.activitys;

import com.telderex.mall.api.redenvelope.CoinExchangeRecordRequest;
import com.telderex.mall.domain.TelderexCoinChange;
import com.telderex.mall.domain.BaseNetError;

/**
 * 钱包回调
 */
class MyLiulianBillCallback extends CoinExchangeRecordRequest {
    final MyLiulianBillActivity activity;

    MyLiulianBillCallback(MyLiulianBillActivity act) {
        activity = act;
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        // On error the message goes into the empty-data text, and the refresh and load-all states
        // are still updated.
        activity.mIdCommonEmptydataMsgId.setText(error.getInfo());
        activity.mRotateHeaderListViewFrame.refreshComplete();
        activity.mListviewMyLiulianbill.setLoadAll(isLastPage());
        return false;
    }

    @Override
    protected boolean handleData(TelderexCoinChange data) {
        // A page of 1 or less replaces the held data, even with null. For example, page 2 with 10
        // scores appends them to page 1's list, but they are dropped if no page 1 data is held.
        if(page <= 1) {
            activity.coinChange = data;
            if(activity.coinChange != null) {
                activity.mTvMyLiulianbillTotal.setText("" + activity.coinChange.getMemberScore());
            }
        }else {
            if(activity.coinChange != null &&
                    data != null &&
                    data.getScores() != null) {
                activity.coinChange.getScores().addAll(data.getScores());
            }
        }

        if(activity.coinChange != null)
            activity.adapter.setData(activity.coinChange.getScores());

        //刷新结束
        activity.mRotateHeaderListViewFrame.refreshComplete();
        //是否全部加载完毕
        activity.mListviewMyLiulianbill.setLoadAll(isLastPage());
        return false;
    }
}
