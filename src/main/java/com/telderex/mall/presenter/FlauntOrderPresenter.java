/*
 * Loads the flaunt-order list for one product and type into a view that receives data, errors and
 * onCancel from FlauntOrderCallback.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.auth2.BasePresenter;
import com.telderex.mall.auth2.NetResponseCallback;
import com.telderex.mall.domain.FlauntOrder;
import com.telderex.mall.request.crowdfunding.FlauntOrderListRequest;

import java.util.ArrayList;

/**
 * 晒单列表相关Presenter
 */
public class FlauntOrderPresenter extends BasePresenter {
    private final FlauntOrderListRequest loader;
    FlauntOrderView view;

    public FlauntOrderPresenter(FlauntOrderView view) {
        this.view = view;
        loader = new FlauntOrderCallback(this);
    }

    /**
     * 加载晒单列表
     **/
    public void load(int type, String productId, boolean refresh) {
        // The same request object is reused for every call; refresh is passed to load unchanged.
        loader.withProductAndType(type, productId).load(refresh);
    }

    public interface FlauntOrderView extends NetResponseCallback<ArrayList<FlauntOrder>> {
    }
}
