/*
 * Shows a pull-to-refresh list of entities that starts from EntityCache and refreshes from the
 * network on every resume. onCreateView fills the adapter from the cache. NewsNetCallback reports
 * back through onSuccess and onFailure, and a non-empty result is written back to the cache. The
 * loading state covers the list only while no entities are held, so cached rows stay visible
 * during a reload.
 */
package com.telderex.mall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.redenvelope.EntityListRequest;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.brand.adapter.BrandSelectAdapter;
import com.telderex.mall.cache.EntityCache;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.util.LoadingStateView;
import com.telderex.mall.widget.SelectBrandListView;
import com.telderex.mallapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class SelectBrandFragment extends Fragment implements ResultCallback<ArrayList<NewEntity>, String> {
    SelectBrandListView listView;
    private BrandSelectAdapter adapter;
    private ArrayList<NewEntity> entities;
    private EntityListRequest presenter;
    private int loadingId;
    private LoadingStateView loadingHelper = new LoadingStateView();
    private PtrClassicFrameLayout ptrFrame;
    private View rootView;

    public SelectBrandFragment() {
    }

    public static SelectBrandFragment newInstance() {
        SelectBrandFragment instance = new SelectBrandFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cast to ErrorHandler, so the host activity must implement it.
        presenter = new NewsNetCallback(this, (ErrorHandler)getActivity());
    }

    @Override public void onDestroy() {
        // Cancels the request when the fragment is destroyed.
        if (presenter != null) presenter.cancel();
        super.onDestroy();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Built only once. A kept view is first removed from its old parent, because Android will
        // not add a view that still has a parent.
        if (rootView == null) {
            initViews(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs on every view creation and replaces the held entities with the cached list, so rows
        // show before any network result.
        entities = EntityCache.getInstance().getEntities();
        adapter.setBrands(entities);
        return rootView;
    }

    private void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_brand_selectbrand, container, false);
        listView = (SelectBrandListView)rootView.findViewById(R.id.listview_brand_selectbrand_list);
        adapter = new BrandSelectAdapter(getActivity());
        listView.setAdapter(adapter);
        rootView.findViewById(R.id.rl_selectbrand_top).setVisibility(View.INVISIBLE);
        ptrFrame = (PtrClassicFrameLayout)rootView.findViewById(R.id.rotate_header_list_view_frame);
        ptrFrame.setPtrHandler(new NewsPtrHandler(this));
        loadingId = loadingHelper.attach(listView, true, true, true,
            new NewsRetryClickListener(this));
    }

    final void loadData() {
        // Code 0 is shown only when nothing is held, either cached or loaded.
        if (entities == null || entities.size() <= 0) {
            loadingHelper.setState(loadingId, true, 0, null);
        }
        presenter.refresh();
    }

    @Override public void onResume() {
        super.onResume();
        // Loads again on every resume.
        loadData();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public boolean onSuccess(ArrayList<NewEntity> entities) {
        // Replaces the held list, even with a null or empty one.
        this.entities = entities;
        adapter.setBrands(this.entities);
        ptrFrame.refreshComplete();
        if (this.entities != null && this.entities.size() > 0) {
            // Only a non-empty result is cached, so an empty reply keeps the old cache and shows
            // code 3 instead.
            EntityCache.getInstance().setEntities(entities);
            loadingHelper.setState(loadingId, false, 0, null);
        } else {
            loadingHelper.setState(loadingId, true, 3, null);
        }
        return false;
    }

    @Override public boolean onFailure(String info) {
        ptrFrame.refreshComplete();
        // A failure shows code 1 only when nothing is held, leaving cached or older rows in place.
        if (entities == null || entities.size() <= 0) {
            loadingHelper.setState(loadingId, true, 1, null);
        }
        return false;
    }
}
