/*
 * Screen that lists crowdfunding categories. onCreate inflates and binds the layout, creates a
 * CrowdClassifyCallback presenter, asks it to refresh, then attaches the item click listener to
 * the list.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdClassifyAdapter;
import com.telderex.mall.domain.CrowdfundingClassifyInfo;
import com.telderex.mall.request.crowdfunding.CrowdfundingClassifyRequest;
import com.telderex.mallapp.R;

import java.util.ArrayList;

/**
 * 分类
 */
public class CrowdClassifyActivity extends BaseActivity {

    private CrowdfundingClassifyRequest presenter;

    ArrayList<CrowdfundingClassifyInfo> classifies;
    CrowdClassifyAdapter adapter;
    @Bind(R.id.crowd_funding_classify_listview)
    ListView crowdFundingClassifyListview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding_classify_list);
        ButterKnife.bind(this);
        // stopLocation must run before getLooper. getLooper calls presenter.refresh, which would
        // throw a NullPointerException if the presenter had not yet been created.
        stopLocation();
        getLooper();
    }

    @Override
    public String getActionBarTitle() {
        return "分类";
    }

    private void stopLocation() {
        presenter = new CrowdClassifyCallback(this);
    }

    private void getLooper(){
        presenter.refresh();
        crowdFundingClassifyListview.setOnItemClickListener(itemClickListener);
    }

    /**
     * Field initializers run when the activity object is constructed, before onCreate. This
     * listener is therefore already non-null when getLooper attaches it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CrowdClassifyItemClickListener(this);

}
