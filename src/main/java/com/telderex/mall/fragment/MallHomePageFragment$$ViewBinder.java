/*
 * Binds MallHomePageFragment's two view fields. bind looks each id up in the source and casts it
 * to the field's type, failing when a view is missing. unbind clears both fields, and the fragment
 * triggers it from onDestroyView.
 */
package com.telderex.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class MallHomePageFragment$$ViewBinder<T extends com.telderex.mall.fragment.MallHomePageFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// The quoted field name appears only in the error raised for a missing or wrongly typed
		// view.
		view = finder.findRequiredView(source, R.id.listview_brand_mainpage_mainlist, "field 'mListviewBrandMainpageMainlist'");
		target.mListviewBrandMainpageMainlist = finder.castView(view, R.id.listview_brand_mainpage_mainlist, "field 'mListviewBrandMainpageMainlist'");
		view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
		target.mRotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mRotateHeaderListViewFrame'");
	}

	@Override public void unbind(T target) {
		target.mListviewBrandMainpageMainlist = null;
		target.mRotateHeaderListViewFrame = null;
	}
}
