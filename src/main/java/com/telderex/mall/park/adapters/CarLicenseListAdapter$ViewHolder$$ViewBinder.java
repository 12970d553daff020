/*
 * Implements ButterKnife's view binder for one license list row: bind looks up the three row views
 * by id in the inflated layout and assigns them to the ViewHolder fields, and unbind clears those
 * fields. bind must run before the holder uses its fields; findRequiredView fails with the quoted
 * field name if an id is absent from the layout.
 */
package com.telderex.mall.park.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CarLicenseListAdapter$ViewHolder$$ViewBinder<T extends CarLicenseListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_park_main_license_number, "field 'mTvParkMainLicenseNumber'");
        target.mTvParkMainLicenseNumber = finder.castView(view, R.id.tv_park_main_license_number, "field 'mTvParkMainLicenseNumber'");
        view = (View) finder.findRequiredView(source, R.id.ll_park_manager_license, "field 'mLlParkManagerLicense'");
        target.mLlParkManagerLicense = finder.castView(view, R.id.ll_park_manager_license, "field 'mLlParkManagerLicense'");
        view = (View) finder.findRequiredView(source, R.id.btn_park_main_unbind_license, "field 'mBtnParkMainUnbindLicense'");
        target.mBtnParkMainUnbindLicense = finder.castView(view, R.id.btn_park_main_unbind_license, "field 'mBtnParkMainUnbindLicense'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released while the holder object itself
        // is still reachable.
        target.mTvParkMainLicenseNumber = null;
        target.mLlParkManagerLicense = null;
        target.mBtnParkMainUnbindLicense = null;
    }
}
