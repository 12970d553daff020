/*
 * Shows a pull-to-refresh brand list that loads again on every resume. The list comes from one of
 * two requests, chosen by the select-brand flag that newInstance stores in the arguments. Both
 * requests report back through onSuccess and onFailure, which hold the last list, feed the
 * adapter, end the refresh and set the loading state. The loading state covers the list only while
 * no brands are held, so a reload keeps the old rows visible.
 */
package com.telderex.mall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.MallMemberInfoRequest;
import com.telderex.mall.api.brand.BrandMemberListRequest;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.brand.adapter.BrandSelectAdapter;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.util.LoadingStateView;
import com.telderex.mall.widget.SelectBrandListView;
import com.telderex.mallapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * 品牌选择列表的View
 */
public class BrandSelectFragment extends Fragment implements ResultCallback<ArrayList<NewEntity>, String> {
    SelectBrandListView listView;
    private BrandSelectAdapter adapter;
    private ArrayList<NewEntity> brands;
    /**
     * Request used when selectBrandMode is false; otherPresenter serves the true case.
     */
    private MallMemberInfoRequest brandPresenter;
    private BrandMemberListRequest otherPresenter;
    private boolean selectBrandMode;
    /**
     * Handle returned by loadingHelper.attach and passed to every setState call.
     */
    private int loadingId;
    private LoadingStateView loadingHelper = new LoadingStateView();
    private PtrClassicFrameLayout ptrFrame;
    private View rootView;

    public BrandSelectFragment() {
        selectBrandMode = false;
    }

    public static BrandSelectFragment newInstance(boolean isSelectBrandMode) {
        BrandSelectFragment instance = new BrandSelectFragment();
        Bundle args = new Bundle();
        args.putBoolean("mIsSelectBrand", isSelectBrandMode);
        instance.setArguments(args);
        return instance;
    }

    @Override public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads the flag that newInstance stored; a bundle without the key gives false.
        this.selectBrandMode = args.getBoolean("mIsSelectBrand");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both requests take the activity as their ErrorHandler, so the host activity must
        // implement it or the cast throws ClassCastException.
        brandPresenter = new BrandSelectCallback(this, (ErrorHandler)getActivity());
        otherPresenter = new BrandListCallback(this, (ErrorHandler)getActivity());
    }

    @Override public void onDestroy() {
        // Both requests are cancelled here, whichever one was in use.
        if (brandPresenter != null) brandPresenter.cancel();
        if (otherPresenter != null) otherPresenter.cancel();
        super.onDestroy();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // The view is built only once and kept when the view is recreated. A kept view is first
        // removed from its old parent, because Android will not add a view that still has a
        // parent.
        if (rootView == null) {
            initViews(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_brand_selectbrand, container, false);
        listView = (SelectBrandListView)rootView.findViewById(R.id.listview_brand_selectbrand_list);
        adapter = new BrandSelectAdapter(getActivity());
        listView.setAdapter(adapter);
        rootView.findViewById(R.id.rl_selectbrand_top).setVisibility(View.INVISIBLE);
        ptrFrame = (PtrClassicFrameLayout)rootView.findViewById(R.id.rotate_header_list_view_frame);
        ptrFrame.setPtrHandler(new PtrRefreshHandler(this));
        // The loading state wraps the list, and its retry listener is given this fragment.
        loadingId = loadingHelper.attach(listView, true, true, true,
            new BrandSelectRetryClickListener(this));
    }

    void loadData() {
        // Loading code 0 is shown only when no brands are held, so a refresh over a filled list
        // leaves the rows visible.
        if (brands == null || brands.size() <= 0) {
            loadingHelper.setState(loadingId, true, 0, null);
        }
        // true uses the brand member list request and false uses the member info request.
        if (selectBrandMode) {
            otherPresenter.refresh();
        } else {
            brandPresenter.refresh();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Loads again on every resume, not just the first.
        loadData();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public boolean onSuccess(ArrayList<NewEntity> brands) {
        // The new list replaces the old one, even when it is null or empty.
        this.brands = brands;
        adapter.setBrands(this.brands);
        ptrFrame.refreshComplete();
        // A non-empty result clears the loading state; an empty or null one shows code 3.
        if (this.brands != null && this.brands.size() > 0) {
            loadingHelper.setState(loadingId, false, 0, null);
        } else {
            loadingHelper.setState(loadingId, true, 3, null);
        }
        return false;
    }

    @Override public boolean onFailure(String info) {
        ptrFrame.refreshComplete();
        // A failure keeps any list already shown and shows code 1 only when nothing is held.
        if (brands == null || brands.size() <= 0) {
            loadingHelper.setState(loadingId, true, 1, null);
        }
        return false;
    }
}
