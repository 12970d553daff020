/*
 * Loads a product or shop detail for one entity id and keeps its brand notices current. loadDetail
 * saves the id and mode and starts one of two requests; whichever succeeds then requests the
 * notices, and onResume repeats that notice request. Between onCreate and onDestroy, a
 * RefreshReceiver reloads the detail when score or coupon broadcasts arrive.
 */
package com.telderex.mall.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.telderex.mall.api.brand.BrandHomeRequest;
import com.telderex.mall.api.brand.BrandNoticeListRequest;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.BrandNotice;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.net.request.home.MallHomeRequest;
import com.telderex.mall.auth2.BasePresenter;
import com.telderex.mall.auth2.NetResponseCallback;

import java.util.ArrayList;

/**
 * 商品详情相关网络请求 Presenter
 */
public class EntityDetailPresenter extends BasePresenter {
    /**
     * Id and mode of the last loadDetail call, reused by RefreshReceiver and onResume.
     */
    String currentId;
    EntityDetailView view;
    BrandNoticeListRequest noticeLoader;
    int mode;
    private MallHomeRequest detailLoader;
    private BrandHomeRequest favoriteLoader;
    private BroadcastReceiver receiver;

    public EntityDetailPresenter(EntityDetailView view, ErrorHandler handler) {
        this.view = view;
        detailLoader = new EntityDetailCallback(this,handler);
        favoriteLoader = new EntityFavoriteCallback(this,handler);
        noticeLoader = new BrandNoticeCallback(this,handler);
    }

    @Override
    public void onCreate(Activity activityContext, Bundle savedInstanceState) {
        super.onCreate(activityContext, savedInstanceState);
        receiver = new RefreshReceiver(this);
        LocalBroadcastHelper.getInstance().registerScoreChangeReceiver(receiver);
        LocalBroadcastHelper.getInstance().registerMyCouponChangeReceiver(receiver);
    }

    @Override
    public void onDestroy(Activity activityContext) {
        super.onDestroy(activityContext);
        // Unregisters the receiver added in onCreate and cancels all three requests this presenter
        // owns.
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
        detailLoader.cancel();
        favoriteLoader.cancel();
        noticeLoader.cancel();
    }

    @Override
    public void onResume(Activity activityContext) {
        super.onResume(activityContext);
        // Skipped before the first loadDetail, when there is no id yet.
        if(currentId != null)noticeLoader.setEntityId(currentId).refresh();
    }

    /**
     * 加载详情数据
     **/
    public void loadDetail(String id, int mode, boolean refresh) {
        this.currentId = id;
        this.mode = mode;
        // Mode 0 loads the product detail; any other value loads the shop detail through the
        // favorite request.
        if (mode == 0) {
            detailLoader.setEntityId(id).load(refresh);
        } else {
            favoriteLoader.setEntityId(id).load(refresh);
        }
    }


    /**
     * 商品详情页面 view
     **/
    public interface EntityDetailView extends NetResponseCallback<EntityDetail> {
        void onBrandNotices(ArrayList<BrandNotice> notices);
    }
}
