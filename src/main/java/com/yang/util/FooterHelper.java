package com.yang.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.yang.view.LoadMoreFooter;
import com.yang.view.LoadMoreFooter.FooterState;

/**
 * <h2>RecyclerView-FooterView工具类</h2>
 * <p>
 * <b>简要说明:</b><br>
 * 封装RecyclerView的FooterView更新，统一管理不同状态
 * </p>
 */

public class FooterHelper {
	
	/**
	 * 更新RecyclerView.Adapter的Footer，设置Footerstatus
	 * 
	 * @param activity 所在的Activity，为空或正在关闭时不处理
	 * @param recyclerView RecyclerView实例
	 * @param hide 是否隐藏FooterView
	 * @param footerState 要设置的Footer状态
	 * @param onErrorClickListener 状态为NetWorkError时，点击FooterView触发的监听
	 */
	public static void updateFooter(final Activity activity, RecyclerView recyclerView, boolean hide, FooterState footerState, View.OnClickListener onErrorClickListener) {
		// A null or finishing Activity is skipped so no footer view is created for a screen being
		// closed.
		if (activity == null || activity.isFinishing()) return;
		RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
		// Only adapters of type HeaderAndFooterRecyclerViewAdapter are handled; anything else is left untouched.
		if(adapter == null || !(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) return;
		HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
		if (hide) {
			// Every branch in this class keys on getFooterViewsCount() > 0. The casts throw ClassCastException if
			// getFooterView() returns anything other than a LoadMoreFooter.
			if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
				headerAndFooterAdapter.removeFooterView((LoadMoreFooter) headerAndFooterAdapter.getFooterView());
				LogUtil.log("hide footerView");
			} else {
				LogUtil.log("hide footerView but no");
			}
		} else {
			if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
				LoadMoreFooter footer = (LoadMoreFooter) headerAndFooterAdapter.getFooterView();
				footer.setState(footerState);
				LogUtil.log("headerAndFooterAdapter.getFooterViewsCount() > 0 state = " + footerState);
				// The listener is set only for NetWorkError; in other states a listener set
				// earlier on this footer stays attached.
				if(footerState == LoadMoreFooter.FooterState.NetWorkError) {
					footer.setOnClickListener(onErrorClickListener);
				}
			} else {
				LogUtil.log("headerAndFooterAdapter.getFooterViewsCount() <= 0 state = " + footerState);
				
				// The new footer is built from the Activity, which is why the Activity is checked
				// above.
				LoadMoreFooter footer = new LoadMoreFooter(activity);
				footer.setState(footerState);
				if(footerState == LoadMoreFooter.FooterState.NetWorkError) {
					footer.setOnClickListener(onErrorClickListener);
				}
				headerAndFooterAdapter.addFooterView(footer);
			}
		}
	}

	/**
	 * 获取FooterView状态
	 * @param recyclerView
	 * @return
	 */
	public static FooterState getFooterState(RecyclerView recyclerView) {
		RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
		if(adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
			HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
			if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
				return ((LoadMoreFooter) headerAndFooterAdapter.getFooterView()).getState();
			}
		}
		// Normal is also returned when there is no matching adapter or getFooterViewsCount() is not above zero.
		return  FooterState.Normal;
	}
	
	/**
	 * 更新FooterView状态
	 * @param recyclerView
	 * @param footerState
	 */
	public static void setFooterState(RecyclerView recyclerView, FooterState footerState) {
		RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
		if(adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
			HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
			// Unlike updateFooter, this never adds a footer and has no Activity check.
			if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
				((LoadMoreFooter) headerAndFooterAdapter.getFooterView()).setState(footerState);
			}
		}
	}
	
	
}
