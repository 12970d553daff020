/*
 * List view that asks a LoadMoreListener for more rows when scrolling stops with the last row
 * visible, and shows a loading or all-loaded footer meanwhile. It registers itself as its own
 * scroll listener, records the last visible position in onScroll and checks it in
 * onScrollStateChanged. footerState moves from idle to loading on a trigger, and returns to idle
 * or moves to all-loaded only through setLoadAll, which the caller must call after each load
 * before another can start.
 */
package com.yang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telderex.mallapp.lib.R;

public class LoadMoreListView extends BaseListView implements AbsListView.OnScrollListener {

    /**
     * 监听  回调接口
     */
    private LoadMoreListener loadMoreListener;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /** 未开始加载 */
    private static final int STATE_IDLE = 3;
    /** 正在加载中 */
    private static final int STATE_LOADING = 2;
    /** 已加载全部 */
    private static final int STATE_ALL = 4;

    /*
     * 初始化
     */
    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        footerView = (LinearLayout) inflater.inflate(R.layout.gcenter_general_loading, null);
        loadingLayout = (LinearLayout) footerView.findViewById(R.id.loading_linearlayout);
        progressBar = (ProgressBar) footerView.findViewById(R.id.gcenter_greneral_loadingprogress);
        loadingText = (TextView) footerView.findViewById(R.id.gcenter_greneral_loadingtext);
        // Added as non-selectable with no data; the footer stays attached, and its visibility
        // alone shows or hides it.
        this.addFooterView(footerView, null, false);
        // Because the view is its own scroll listener, outside code receives scroll events through
        // setCustomerScrollListener.
        this.setOnScrollListener(this);
        footerState = STATE_IDLE;
        // The idle branch does not touch the adapter, so this runs before any adapter is set.
        updateFooter();
    }
    //自定义滑动监听
    private CustomScrollListener customScrollListener ;
    public void setCustomerScrollListener(CustomScrollListener customScrollListener) {
        this.customScrollListener = customScrollListener;
    }

    /*
     *
     * 重写父类函数，监听滑动状态
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if(customScrollListener!=null){
            customScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // One past the last visible position: with first 10 and 5 visible it is 15, which equals
        // the adapter count when position 14 is the last row.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
    }

    private int lastVisibleItem = 0;

    /*
     * 重写父类函数，监听滑动事件
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        if(customScrollListener!=null){
            customScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Once a footer is added, getAdapter wraps the data and its count includes the footer, so
        // lastIndex equals that count and the test passes only when the footer row is visible.
        int itemsLastIndex = getAdapter().getCount() - 1;    //数据集最后一项的索引
        int lastIndex = itemsLastIndex + 1;
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem == lastIndex) {
            if (null != loadMoreListener) {
                // Only the idle state starts a load, so later idle scroll stops during a load or
                // after all is loaded do not call the listener until setLoadAll resets the state.
                if (footerState == STATE_IDLE) {
                    footerState = STATE_LOADING;
                    updateFooter();
                    loadMoreListener.onLoadMore(this);
                }
            } else {
                Log.e("onScrollStateChanged", "onLoadMoreListener is null");
            }
        }
    }

    /*
     * 注册加载更多监听器
     */
    public void setOnLoadMoreListener(LoadMoreListener LoadMoreListener) {
        // Passing null also removes the footer, and setting a listener afterwards does not add it
        // back; updateFooter then works on a detached view.
        this.loadMoreListener = LoadMoreListener;
        // 如果注销监听器，销毁footerView
        if (null == LoadMoreListener) {
            // 销毁footerView
            this.removeFooterView(footerView);
        }
    }

    /*
     *
     * 设置加载状态
     */
    public void setLoadAll(boolean isAll) {
        // setLoadAll(false) returns to idle, which hides the footer and allows the next trigger.
        if (isAll) {
            footerState = STATE_ALL;
        } else {
            footerState = STATE_IDLE;
        }
        updateFooter();
    }

    /*
     *
     * 根据状态改变FootView
     */
    @SuppressWarnings("static-access")
    private void updateFooter() {
        if (footerState == STATE_LOADING) {
            footerView.setVisibility(LinearLayout.VISIBLE);
            loadingText.setText(getResources().getString(R.string.gcenter_str_loading));
            progressBar.setVisibility(progressBar.VISIBLE);
        } else if (footerState == STATE_IDLE) {
            footerView.setVisibility(LinearLayout.GONE);
        } else if (footerState == STATE_ALL) {
            // Counts data rows only. With none, the all-loaded text stays hidden; for example, a
            // count of 1 made up of just the footer gives 0.
            int visibleItemCount = getAdapter().getCount() - getFooterViewsCount() - getHeaderViewsCount();
            if (visibleItemCount <= 0) {
                footerView.setVisibility(LinearLayout.GONE);
            } else {
                footerView.setVisibility(LinearLayout.VISIBLE);
                loadingText.setText(getResources().getString(R.string.gcenter_str_loadall));
                progressBar.setVisibility(progressBar.GONE);
            }
        } else {
            Log.i("xxx", "changeFootViewByState error state: " + footerState);
        }
    }

    /** 底部分页。新增内容 */
    private LinearLayout footerView;
    /** 底部分页。载入中。进度 */
    private ProgressBar progressBar;
    /** 布局对象 */
    private LayoutInflater inflater;
    /** 底部分页。正在加载中 */
    private TextView loadingText;
    /** 底部分页，载入中。布局 */
    private LinearLayout loadingLayout;
    /**
     * 当前准备的加载状态
     */
    private int footerState;
}
