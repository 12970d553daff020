/*
 * ButterKnife binder for CrowdClassifyActivity. It finds the category ListView by ID, casts it,
 * and stores it in the activity's field. It fails with the quoted field name if the view is
 * missing or of the wrong type. unbind sets the field back to null.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

public class CrowdClassifyActivity$$ViewBinder<T extends CrowdClassifyActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.crowd_funding_classify_listview, "field 'crowdFundingClassifyListview'");
        target.crowdFundingClassifyListview = (ListView) finder.castView(view, R.id.crowd_funding_classify_listview, "field 'crowdFundingClassifyListview'");
    }

    @Override
    public void unbind(T target) {
        target.crowdFundingClassifyListview = null;
    }
}
