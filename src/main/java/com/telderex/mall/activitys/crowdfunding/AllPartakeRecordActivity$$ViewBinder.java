/*
 * ButterKnife binder for AllPartakeRecordActivity. bind looks up four views by ID in the source
 * and assigns each to a field on the activity: the empty-data message, the empty-data container,
 * the pull-to-refresh frame and the load-more list. unbind clears the same four fields. It can
 * write these fields directly because they are package-private and the binder sits in the same
 * package.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllPartakeRecordActivity$$ViewBinder<T extends AllPartakeRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
        target.mIdCommonEmptydataMsgId = (TextView) finder.castView(view, R.id.id_common_emptydata_msg_id, "field 'mIdCommonEmptydataMsgId'");
        view = finder.findRequiredView(source, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
        target.mIdCommonEmptydataViewId = (RelativeLayout) finder.castView(view, R.id.id_common_emptydata_view_id, "field 'mIdCommonEmptydataViewId'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        target.rotateHeaderListViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        view = finder.findRequiredView(source, R.id.listview_result_past, "field 'listviewResultPast'");
        target.listviewResultPast = (LoadMoreListView) finder.castView(view, R.id.listview_result_past, "field 'listviewResultPast'");
    }

    @Override
    public void unbind(T target) {
        target.mIdCommonEmptydataMsgId = null;
        target.mIdCommonEmptydataViewId = null;
        target.rotateHeaderListViewFrame = null;
        target.listviewResultPast = null;
    }
}
