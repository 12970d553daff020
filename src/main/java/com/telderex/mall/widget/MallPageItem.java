package com.telderex.mall.widget;

import android.view.View;

import com.telderex.mall.domain.BrandNotice;
import com.telderex.mall.domain.LiuLianWIFI;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.wifi.WifiConnector;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * 商铺页面元素，商铺的主页面和其他页面元素要更新，可以作为父类实现相同方法
 */
public abstract class MallPageItem  implements View.OnClickListener,PtrClassicFrameLayout.a_2 {
    /**
     * Set by bindEntity in subclasses; may be null until data arrives.
     */
    public NewEntity entity;
    // The detail's Wi-Fi and the screen's connector, for a "wifi" function without an event
    public LiuLianWIFI wifi;
    public WifiConnector connector;
    //头部展示高度
    public int headerHeight;

    //获取元素的rootView
    public abstract View getContentView();

    //绑定公告
    public abstract void bindNotices(ArrayList<BrandNotice> entity);
    //绑定数据
    public abstract void bindEntity(NewEntity entity);

    /**
     * Pull-to-refresh header callback. It does nothing by default, so subclasses override it to
     * resize their header as the pull offset changes.
     */
    @Override
    public void a(int headerOffset, int itemHeight) {

    }

    /**
     * Empty by default so subclasses only handle the clicks they need.
     */
    @Override
    public void onClick(View v){

    };
}
