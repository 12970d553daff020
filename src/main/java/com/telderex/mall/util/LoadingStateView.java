/*
 * Overlays a loading, failure or empty-data panel on an existing view without the caller changing
 * its layout. attach wraps the view in a new FrameLayout, puts it where the view sat in its
 * parent, stacks an inflated panel on top, and returns an integer handle. setState then uses that
 * handle to switch between the panel and the content, and to pick the panel's text, logo and
 * progress bar. A handle is only meaningful on the instance that issued it, because holders live
 * in this object's SparseArray.
 */
package com.telderex.mall.util;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telderex.mallapp.lib.R;

/**
 * 加载中视图
 *
 */
public class LoadingStateView {
    /**
     * Maps handle to holder. Handles run 0, 1, 2 in attach order, because each new handle is the
     * current size.
     */
    SparseArray<LoadingHolder> holders = new SparseArray<LoadingHolder>();

    /**
     * Values for setState's state argument. STATE_SUCCESS has no branch of its own, so with on
     * true it gets the network-error text.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_EMPTY = 3;

    /**
     * 初始化加载中视图
     *
     * @param container 必须有父容器
     * @return handle of LoadingHolder
     */
    public int attach(View container, boolean showLogo, boolean showProgress, boolean allowRetry, View.OnClickListener listener) {
        // The view must already have a parent, because the holder replaces it there; otherwise -1
        // is returned. Example: after two successful attaches, the third returns 2.
        if (container != null && container.getParent() != null) {
            int index = holders.size();
            holders.put(index, new LoadingHolder(container, showLogo, showProgress, allowRetry, listener));
            return index;
        }
        return -1;
    }

    /**
     * 设置加载中视图状态
     *
     * @param on     是否显示loading视图
     * @param state  加载中状态，同STATE_*
     * @param text   自定义提示文本
     */
    public void setState(int handle, boolean on, int state, String text) {
        // Unknown handles, including -1 from a failed attach, find no holder, and the call does
        // nothing.
        LoadingHolder holder = holders.get(handle);
        if (holder != null) {
            // Stored even when hiding, because the holder's onClick reads it to decide whether to
            // forward clicks.
            holder.state = state;
            if (on) {
                holder.loadingView.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.INVISIBLE);

                if (state == STATE_LOADING) {
                    holder.textView.setText(holder.content.getResources().getString(R.string.gcenter_str_loading));
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.logoView.setVisibility(View.GONE);
                } else if (state == STATE_FAILED) {
                    holder.textView.setText(holder.content.getResources().getString(R.string.gcenter_str_loadfaild));
                    holder.progressBar.setVisibility(View.GONE);
                    holder.logoView.setVisibility(View.VISIBLE);
                } else if (state == STATE_EMPTY) {
                    holder.textView.setText(holder.content.getResources().getString(R.string.gcenter_str_emptydata));
                    holder.progressBar.setVisibility(View.GONE);
                    holder.logoView.setVisibility(View.VISIBLE);
                }else {
                    holder.textView.setText(holder.content.getResources().getString(R.string.str_telderex_network_error));
                    holder.progressBar.setVisibility(View.GONE);
                    holder.logoView.setVisibility(View.VISIBLE);
                }

                // A non-null text replaces the default message that the state branch above just
                // set.
                if (text != null) {
                    holder.textView.setText(text);
                }

                // The per-attach flags run last, so they override whatever the state branch made
                // visible.
                if (!holder.showLogo) {
                    holder.logoView.setVisibility(View.GONE);
                }

                if (!holder.showProgress) {
                    holder.progressBar.setVisibility(View.GONE);
                }

                // With showProgress false the text view is hidden as well, whatever text was set.
                if(!holder.showProgress){
                    holder.textView.setVisibility(View.GONE);
                }

            } else {
                holder.loadingView.setVisibility(View.INVISIBLE);
                holder.content.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds one attach's wrapper, content and panel views, and acts as the panel's click listener
     * so every retry click passes one check.
     */
    static class LoadingHolder implements View.OnClickListener {
        View.OnClickListener clickListener;

        FrameLayout container;
        View content;
        View loadingView;
        ProgressBar progressBar;
        ImageView logoView;
        TextView textView;
        int state;
        boolean allowRetry;
        boolean showLogo, showProgress;

        public LoadingHolder(View content, boolean showLogo, boolean showProgress, boolean allowRetry, View.OnClickListener clickListener) {
            this.showLogo = showLogo;
            this.showProgress = showProgress;
            this.allowRetry = allowRetry;
            this.clickListener = clickListener;
            ViewGroup pv = (ViewGroup) content.getParent();
            if (pv != null) {
                this.content = content;
                container = new FrameLayout(content.getContext());
                // The wrapper takes the content's old layout params, so it fills the same slot the
                // content had in the parent.
                container.setLayoutParams(content.getLayoutParams());
                // Inflated with the wrapper as root for its layout params but not attached, so the
                // views can be added below in a chosen order.
                loadingView = LayoutInflater.from(content.getContext()).inflate(R.layout.view_common_loading, container, false);

                loadingView.setOnClickListener(this);
                progressBar = (ProgressBar) loadingView.findViewById(R.id.progress_common_loading_progress);
                logoView = (ImageView) loadingView.findViewById(R.id.iv_common_loading_logo);
                textView = (TextView) loadingView.findViewById(R.id.tv_common_loading_text);

                loadingView.setVisibility(View.INVISIBLE);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
                loadingView.setLayoutParams(params);

                // The content now fills the wrapper, sharing one MATCH_PARENT params object with
                // the panel.
                content.setLayoutParams(params);

                // Finds the content's index so the wrapper goes in at the same position. The
                // content is removed first because a view can have only one parent. The panel is
                // added after it, so it draws on top.
                for (int i = 0; i < pv.getChildCount(); i++) {
                    if (pv.getChildAt(i) == content) {
                        pv.removeView(content);
                        pv.addView(container, i);
                        container.addView(content);
                        container.addView(loadingView);
                        break;
                    }
                }

                if (!showLogo) {
                    logoView.setVisibility(View.GONE);
                }

                if (!showProgress) {
                    progressBar.setVisibility(View.GONE);
                }

                if(!showProgress){
                    textView.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while loading, so a retry cannot start during one. state starts
            // at 0, which equals STATE_LOADING, until setState changes it.
            if (clickListener != null && state != STATE_LOADING) {
                clickListener.onClick(v);
            }
        }
    }
}
