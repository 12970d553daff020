/*
 * Binds the twelve views of EntityMainPageActivity's layout to the activity's fields, and clears
 * those fields again. bind looks up each view by id in the given source through the Finder, casts
 * it to the field's type and stores it on the target. The two FrameLayouts also get click
 * listeners that hold this binder and the target. unbind nulls the same twelve fields, so any view
 * added to bind needs a matching line there.
 */
package com.telderex.mall.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class EntityMainPageActivity$$ViewBinder<T extends EntityMainPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text argument names the field, so a missing or wrongly typed view can be traced to
        // it when the Finder reports the failure.
        view = finder.findRequiredView(source, R.id.iv_mine_changebtn_location, "field 'mIvMineChangebtnLocation'");
        target.mIvMineChangebtnLocation = finder.castView(view, R.id.iv_mine_changebtn_location, "field 'mIvMineChangebtnLocation'");
        view = finder.findRequiredView(source, R.id.tv_mainpage_change, "field 'mTvMainpageChange'");
        target.mTvMainpageChange = finder.castView(view, R.id.tv_mainpage_change, "field 'mTvMainpageChange'");
        view = finder.findRequiredView(source, R.id.iv_mine_changebtn_arr, "field 'mIvMineChangebtnArr'");
        target.mIvMineChangebtnArr = finder.castView(view, R.id.iv_mine_changebtn_arr, "field 'mIvMineChangebtnArr'");
        view = finder.findRequiredView(source, R.id.ll_mainpage_change, "field 'mLlMainpageChange'");
        target.mLlMainpageChange = finder.castView(view, R.id.ll_mainpage_change, "field 'mLlMainpageChange'");
        // This description also names the onClick method, because this view gets a click listener
        // as well as a field.
        view = finder.findRequiredView(source, R.id.fl_mainpage_change, "field 'mFlMainpageChange' and method 'onClick'");
        target.mFlMainpageChange = finder.castView(view, R.id.fl_mainpage_change, "field 'mFlMainpageChange'");
        // The listener goes on the raw view found above, after the field is set; it is given this
        // binder and the target.
        view.setOnClickListener(new EntityMainPageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_mine_minebtn_mine, "field 'mIvMineMinebtnMine'");
        target.mIvMineMinebtnMine = finder.castView(view, R.id.iv_mine_minebtn_mine, "field 'mIvMineMinebtnMine'");
        view = finder.findRequiredView(source, R.id.tv_mainpage_mine, "field 'mTvMainpageMine'");
        target.mTvMainpageMine = finder.castView(view, R.id.tv_mainpage_mine, "field 'mTvMainpageMine'");
        view = finder.findRequiredView(source, R.id.ll_mainpage_mine, "field 'mLlMainpageMine'");
        target.mLlMainpageMine = finder.castView(view, R.id.ll_mainpage_mine, "field 'mLlMainpageMine'");
        view = finder.findRequiredView(source, R.id.fl_mainpage_mine, "field 'mFlMainpageMine' and method 'onClick'");
        target.mFlMainpageMine = finder.castView(view, R.id.fl_mainpage_mine, "field 'mFlMainpageMine'");
        // This button uses a different listener class from the change button, again built from
        // this binder and the target.
        view.setOnClickListener(new EntityMainPageTapListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_mainpage_topbar, "field 'mRlMainpageTopbar'");
        target.mRlMainpageTopbar = finder.castView(view, R.id.rl_mainpage_topbar, "field 'mRlMainpageTopbar'");
        view = finder.findRequiredView(source, R.id.ll_mainpage_topbar, "field 'mLlMainpageTopbar'");
        target.mLlMainpageTopbar = finder.castView(view, R.id.ll_mainpage_topbar, "field 'mLlMainpageTopbar'");
        view = finder.findRequiredView(source, R.id.tv_mainpage_entityname, "field 'mTvMainpageEntityname'");
        target.mTvMainpageEntityname = finder.castView(view, R.id.tv_mainpage_entityname, "field 'mTvMainpageEntityname'");
    }

    /**
     * This clears every field that bind set, so the activity keeps no references to the views. The
     * click listeners set on the views are not removed here.
     */
    @Override public void unbind(T target) {
        target.mIvMineChangebtnLocation = null;
        target.mTvMainpageChange = null;
        target.mIvMineChangebtnArr = null;
        target.mLlMainpageChange = null;
        target.mFlMainpageChange = null;
        target.mIvMineMinebtnMine = null;
        target.mTvMainpageMine = null;
        target.mLlMainpageMine = null;
        target.mFlMainpageMine = null;
        target.mRlMainpageTopbar = null;
        target.mLlMainpageTopbar = null;
        target.mTvMainpageEntityname = null;
    }
}
