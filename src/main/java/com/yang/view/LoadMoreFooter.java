/*
 * Footer that shows one of three lazily inflated panels, for loading, end of list or network
 * error, according to a FooterState. Each panel lives in a ViewStub and is inflated the first time
 * its state is entered; later entries only toggle its visibility. updateState hides the other
 * panels, then shows or hides the chosen one according to showView, and returns at once when the
 * state is unchanged.
 */
package com.yang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mallapp.lib.R;

public class LoadMoreFooter extends RelativeLayout {

    /**
     * Starts as Normal, so the updateState call in init returns early and no panel is inflated
     * until a different state is set.
     */
    protected FooterState state = FooterState.Normal;

    public LoadMoreFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.sample_common_list_footer, this);
        this.setOnClickListener(null);
        updateState(FooterState.Normal, true);
    }

    /** 载入中布局 */
    private View loadingView;
    /** 已经到底的部分 */
    private View endView;
    /** 载入出错布局 */
    private View networkErrorView;

    private ProgressBar loadingProgress;

    private TextView loadingText;

    public FooterState getState() {
        return state;
    }

    public void setState(FooterState status) {
        updateState(status, true);
    }

    /**
     * When showView is false, the state is recorded and the panel inflated but kept GONE; for
     * example, updateState(TheEnd, false) marks the end without showing the end view.
     */
    public void updateState(FooterState status, boolean showView) {
        if (state == status)
            return;

        state = status;
        switch (status) {
            case Normal:
                this.setOnClickListener(null);
                if(loadingView != null)loadingView.setVisibility(GONE);
                if(endView != null)endView.setVisibility(GONE);
                if(networkErrorView != null)networkErrorView.setVisibility(GONE);
                break;
            case Loading:
                this.setOnClickListener(null);
                if(endView != null)endView.setVisibility(GONE);
                if(networkErrorView != null)networkErrorView.setVisibility(GONE);
                if(loadingView == null) {
                    // A ViewStub is replaced by its layout when inflated, so it is looked up only
                    // while loadingView is null; the progress bar and text are found once, here.
                    loadingView = ((ViewStub) findViewById(R.id.loading_viewstub)).inflate();

                    loadingProgress = (ProgressBar) loadingView.findViewById(R.id.loading_progress);
                    loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
                }else{
                    loadingView.setVisibility(VISIBLE);
                }
                // Visibility follows showView, so Loading with showView false keeps the panel
                // hidden while the state check still stops a repeat entry.
                loadingView.setVisibility(showView? VISIBLE : GONE);
                loadingProgress.setVisibility(VISIBLE);
                loadingText.setText(R.string.gcenter_str_loading);
                break;
            case TheEnd:
                this.setOnClickListener(null);
                if(loadingView != null)loadingView.setVisibility(GONE);
                if(networkErrorView != null)networkErrorView.setVisibility(GONE);
                if(endView == null) {
                    endView = ((ViewStub) findViewById(R.id.end_viewstub)).inflate();
                }else{
                    endView.setVisibility(VISIBLE);
                }
                endView.setVisibility(showView? VISIBLE : GONE);
                break;
            // Unlike the other states, this one leaves the click listener as it is.
            case NetWorkError:
                if(loadingView != null)loadingView.setVisibility(GONE);
                if(endView != null)endView.setVisibility(GONE);
                if(networkErrorView == null) {
                    networkErrorView = ((ViewStub) findViewById(R.id.network_error_viewstub)).inflate();
                }else{
                    networkErrorView.setVisibility(VISIBLE);
                }
                networkErrorView.setVisibility(showView? VISIBLE : GONE);
                break;
        }
    }

    /**
     * Normal shows no panel; each of the other three has its own stub.
     */
    public enum FooterState{
        Normal, TheEnd, Loading, NetWorkError;
    }
}
