/*
 * Shows one entity's home page: a header view above a paged pull-to-refresh list of
 * recommendations, exchanges and grab-treasure items. EntityDetailPresenter does the loading and
 * calls back into onData, onError, onCancel and onBrandNotices, and the fragment passes its own
 * create, resume and destroy on to it. Page 1 replaces the held detail and tells the host
 * activity; later pages append exchanges to it, and then everything is bound again. The host
 * activity, cast to HostCallback in onAttach, also supplies the presenter's error handler and the
 * list's click and scroll listeners.
 */
package com.telderex.mall.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.adapters.CrowdfundingAdapter;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;
import com.telderex.mall.brand.view.BrandMainPageView;
import com.telderex.mall.domain.BrandNotice;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.domain.NetError;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.presenter.EntityDetailPresenter;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.wifi.WifiConnector;
import com.telderex.mall.widget.MallMainPageView;
import com.telderex.mall.widget.MallPageItem;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * this is a subView to show a entity mainPage
 */
public class MallHomePageFragment extends Fragment implements View.OnClickListener, EntityDetailPresenter.EntityDetailView {
    @Bind(R.id.listview_brand_mainpage_mainlist)
    LoadMoreListView mListviewBrandMainpageMainlist;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;
    /**
     * 0 picks MallMainPageView as the header; any other value picks BrandMainPageView.
     */
    int entityType;
    /**
     * Id currently shown; setEntity compares against it to skip repeats.
     */
    String entityId;
    private NewEntity entity;
    private MallPageItem headerHelper;
    private CrowdfundingAdapter adapter;
    EntityDetailPresenter presenter;
    private View headerView;
    private View rootView;
    /**
     * Detail from the last page-1 load, extended by later pages. It is null until the first
     * success, and only while it is null can onError show its dialog.
     */
    private EntityDetail detail;
    /**
     * Set in onAttach, which runs before onCreate and onCreateView, and both of those use it.
     */
    HostCallback host;

    public static MallHomePageFragment newInstance(int entityType) {
        MallHomePageFragment fragment = new MallHomePageFragment();
        Bundle args = new Bundle();
        args.putInt("mCurrentEntityType", entityType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setEntity(String entityId, NewEntity entity) {
        // Only a new id does anything. setEntity("7", e) while "7" is held is ignored, but a null
        // id always passes and resets both fields.
        if (entityId == null || !entityId.equals(this.entityId)) {
            this.entityId = entityId;
            this.entity = entity;
            // Before the view exists only the fields are set; initViews binds the held entity once
            // the header has been made.
            if (headerHelper != null) {
                headerHelper.bindEntity(this.entity);
            }
            if (mRotateHeaderListViewFrame != null) {
                // Posted to the frame's message queue, so the reload does not run inside this
                // call.
                mRotateHeaderListViewFrame.post(new MallHomePageRefreshTask(this));
            }
        }
    }

    /**
     * Gives the fraction of the header scrolled out of view: -getY divided by headerHeight, capped
     * at 1. With getY at -50 and a height of 200 the result is 0.25; with getY at -300 it is 1.
     * Returns 0 before the view exists.
     */
    public float getHeaderScrollRatio() {
        float ratio = 0f;
        if (headerView == null)
            ratio = 0f;
        else {
            float headerPosition = 0 - headerView.getY();
            ratio = headerPosition / headerHelper.headerHeight;
            if (ratio > 1) ratio = 1f;
        }
        return ratio;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        entityType = args.getInt("mCurrentEntityType");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        // host is already set here because onAttach has run; the presenter gets the host's
        // ErrorHandler.
        presenter = new EntityDetailPresenter(this, host.getLooper());
        presenter.onCreate(getActivity(), savedInstances);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_entityhome, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // entityType comes from the arguments set in newInstance.
        if (entityType == 0) {
            headerHelper = new MallMainPageView(getActivity());
        } else {
            headerHelper = new BrandMainPageView(getActivity());
        }
        // Each header gets its own WifiConnector, whose receivers onDestroyView unregisters.
        headerHelper.connector = new WifiConnector(getActivity());
        //recommend
        adapter = new CrowdfundingAdapter(getActivity(), false, true);

        headerView = headerHelper.getContentView();
        // The header is added before setAdapter, and item positions count the header first.
        mListviewBrandMainpageMainlist.addHeaderView(headerView);
        mListviewBrandMainpageMainlist.setAdapter(adapter);
        mListviewBrandMainpageMainlist.setOnItemClickListener(host.stopLocation());
        // The header helper also receives the frame's scroll events.
        mRotateHeaderListViewFrame.setMyOnScrollListener(headerHelper);
        mRotateHeaderListViewFrame.setPinContent(true);
        mRotateHeaderListViewFrame.setPtrHandler(new MallHomePagePtrHandler(this));

        mListviewBrandMainpageMainlist.setOnLoadMoreListener(new MallHomePageLoadMoreListener(this));
        // The list keeps its own scroll listener (it starts load-more) and passes each event on.
        mListviewBrandMainpageMainlist.setCustomerScrollListener(host.getScrollListener());
        // Posted, so it runs only after this setup has finished.
        mRotateHeaderListViewFrame.post(new MallHomePageSafeRefreshTask(this));
        // Covers a setEntity call made before the view existed.
        if (entity != null) {
            headerHelper.bindEntity(entity);
        }
    }

    private void bindDetail(EntityDetail detail) {
        // Pushes the whole held detail into the adapter and header, so after a later page the
        // adapter gets the merged exchanges list, not just the new page.
        adapter.setRecommendList(detail.getRecommends());
        adapter.setData(detail.getExchanges());
        adapter.setGrabTreasures(detail.getGrabTreasures());
        headerHelper.wifi = detail.getWifi();
        headerHelper.bindEntity(detail.getEntity());
    }

    @Override
    public boolean onSuccess(PagedRequest<EntityDetail> pagedRequest) {
        return false;
    }

    @Override
    public boolean onData(PagedRequest<EntityDetail> request, EntityDetail data) {
        mRotateHeaderListViewFrame.refreshComplete();
        // Stops load-more once the request reports that the last page has arrived.
        mListviewBrandMainpageMainlist.setLoadAll(request.isLastPage());

        // Page 1 (or lower) replaces the held detail, so a refresh drops any earlier pages.
        if (request.page <= 1) {
            detail = data;
            entity = detail.getEntity();
            if (entity != null) {
                host.onEntityLoaded(entity);
            }
            // With a non-empty activity URL, the host receives it after WebLauncher adds this
            // fragment's entity parameters.
            if (!StringUtils.isEmpty(detail.getActivityUrl())) {
                host.onEntityIdChanged(WebLauncher.buildUrl(detail.getActivityUrl(),
                        new MallHomePageEntityParams(this)));
            }
        } else {
            // Later pages merge only exchanges: page 1 with 10 and page 2 with 10 leave 20 in the
            // held list. Other parts of the new page are not kept.
            if (detail.getExchanges() == null) {
                detail.setExchanges(data.getExchanges());
            } else if (data.getExchanges() != null) {
                detail.getExchanges().addAll(data.getExchanges());
            }
        }

        bindDetail(detail);
        return false;
    }

    @Override
    public boolean onError(PagedRequest<EntityDetail> request, NetError error) {
        mRotateHeaderListViewFrame.refreshComplete();
        // The retry dialog appears only while nothing has loaded; a failed later page or refresh
        // just ends the refresh.
        if (error != null && detail == null) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .create();

            // One listener serves both the cancel button and the retry button.
            MallHomePageDialogListener listener = new MallHomePageDialogListener(this);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                    listener);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "重试",
                    listener);
            dialog.setTitle("加载失败");

            dialog.setMessage(error.getInfo());
            // The dialog cannot be cancelled, so the user must pick a button.
            dialog.setCancelable(false);
            DialogUtils.showDialog(getActivity(), dialog);
        }
        return false;
    }

    @Override
    public boolean onCancel(PagedRequest<EntityDetail> pagedRequest) {
        // A cancelled request marks the list as fully loaded, so load-more stops asking.
        mListviewBrandMainpageMainlist.setLoadAll(true);
        return false;
    }

    @Override
    public void onBrandNotices(ArrayList<BrandNotice> brandNotices) {
        headerHelper.bindNotices(brandNotices);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement HostCallback, or this cast throws ClassCastException.
        host = (HostCallback) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Releases the receivers of the connector made in initViews.
        headerHelper.connector.unregisterReceivers();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled by the header helper.
        headerHelper.onClick(v);
    }

    /**
     * Implemented by the host activity. It receives the loaded entity and the activity URL, and it
     * supplies the error handler and the list listeners.
     */
    public interface HostCallback {

        void onEntityLoaded(NewEntity entity);

        /**
         * Receives the URL built in onData, not an id.
         */
        void onEntityIdChanged(String activityUrl);

        AdapterView.OnItemClickListener stopLocation();

        ErrorHandler getLooper();

        com.yang.view.CustomScrollListener getScrollListener();

        void onRefresh();
    }
}
