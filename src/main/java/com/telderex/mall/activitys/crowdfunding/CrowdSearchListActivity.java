/*
 * Result list for a crowdfunding search term received from CrowdSearchActivity as the "SearchName"
 * extra, which also becomes the action bar title. onCreate binds the views, then stopLocation
 * creates the adapter and the list request. getLooper then wires the empty view, pull-to-refresh,
 * load-more, item-click and keyboard-search helpers, each built around this activity. The first
 * refresh is posted to the frame, so it runs after onCreate returns rather than inside it.
 * saveSearchHistory writes to the same "searchl" preference that CrowdSearchActivity shows as
 * recent searches.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.CrowdSearchAdapter;
import com.telderex.mall.request.crowdfunding.SearchProductRequest;
import com.telderex.mallapp.R;
import com.yang.util.LogUtil;
import com.yang.util.PreferenceStore;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CrowdSearchListActivity extends BaseActivity {

    @Bind(R.id.crowd_funding_classify_sub_back)
    ImageButton mCrowdFundingClassifySubBack;
    @Bind(R.id.crowd_funding_classify_sub_shopping)
    ImageView mCrowdFundingClassifySubShopping;
    @Bind(R.id.crowd_funding_search_list_textname)
    TextView mCrowdFundingSearchListTextname;
    @Bind(R.id.crowd_funding_classifysub_listview)
    LoadMoreListView crowdFundingClassifysubListview;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.iv_common_enptydata_icon)
    ImageView mIvCommonEnptydataIcon;
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;
    @Bind(R.id.crowd_funding_search_list_edit)
    EditText crowdFundingSearchListEdit;
    CrowdSearchAdapter searchAdapter;
    int pageNumber;
    String keyword="";
    SearchProductRequest listPresenter;
    String pendingKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crowdfunding_searchlist_list);
        ButterKnife.bind(this);

        // This is null if the extra is missing, and getActionBarTitle then returns null.
        keyword = getIntent().getStringExtra("SearchName");
        actionBarIdView.setVisibility(View.GONE);
        stopLocation();
        getLooper();
    }

    private void stopLocation() {
        searchAdapter = new CrowdSearchAdapter(this);
        crowdFundingClassifysubListview.setAdapter(searchAdapter);
        listPresenter = new CrowdSearchListLoadCallback(this);
    }

    private void getLooper() {
        // A second adapter replaces the one set by stopLocation; searchAdapter and the list end up
        // sharing this new instance.
        searchAdapter = new CrowdSearchAdapter(this);
        crowdFundingClassifysubListview.setAdapter(searchAdapter);

        // When the adapter reports no rows, the list hides itself and shows
        // mIdCommonEmptydataViewId instead.
        crowdFundingClassifysubListview.setEmptyView(mIdCommonEmptydataViewId);

        rotateHeaderListViewFrame.setPtrHandler(new CrowdSearchListRefreshHandler(this));
        crowdFundingClassifysubListview.setOnLoadMoreListener(new CrowdSearchListLoadMoreHandler(this));
        // post queues the runnable on the UI thread, so the first refresh starts only after
        // getLooper and onCreate have finished setting every listener.
        rotateHeaderListViewFrame.post(new CrowdSearchListRefreshRunnable(this));
        crowdFundingClassifysubListview.setOnItemClickListener(new CrowdSearchListItemClickListener(this));
        crowdFundingSearchListEdit.setOnEditorActionListener(new CrowdSearchListEditorActionListener(this));
    }


    /**
     * Follows the same history rules as the search screen, except that blank terms are not
     * filtered. A stored empty value becomes "term,", and a duplicate is only logged. With ten or
     * more entries, only indices 2 through 10 are kept before the term, so twelve entries e0..e11
     * become e2..e10 plus the term, ten in all. A stored value without a comma is left unchanged.
     */
    void saveSearchHistory(String string) {

            String searchStr = PreferenceStore.getString("searchl", "", CrowdSearchListActivity.this);
            LogUtil.debug("crowdsearch", searchStr);
            String newSearchStr;
            if (searchStr == null || searchStr.equals("")) {
                 //若为空
                PreferenceStore.putString("searchl", (string + ","), CrowdSearchListActivity.this);
            } else if (searchStr.contains(",")) {
                String[] search = searchStr.split(",");
                boolean add = true;
                for (int j = 0; j < search.length; j++) {
                    if (string.equals(search[j])) {
                        add = false;
                        break;
                    }
                }
                if (add) {//当前搜索没有重复
                    if (search.length >= 10) {
                        newSearchStr = "";
                        //不重复 且大于等于10条历史
                        //删除历史的前两条，最多保留9条，再放入当前条
                        for (int j = 2; j < search.length; j++) {
                            if (j <= 10) {
                                newSearchStr = newSearchStr + search[j] + ",";
                            }
                        }
                        newSearchStr = newSearchStr + string + ",";
                    } else {
                        //不重复且不足10条
                        newSearchStr = searchStr + string + ",";
                    }
                    PreferenceStore.putString("searchl", newSearchStr, CrowdSearchListActivity.this);
                } else {
                    LogUtil.debug("crowdsearch", "有相同搜索词");
                }
            }


    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first; then back finishes this activity and the cart
        // button opens the shopping cart list.
        super.onClick(v);
        if (v.getId()==R.id.crowd_funding_classify_sub_back){
            finish();
        }
        if (v.getId()==R.id.crowd_funding_classify_sub_shopping){
            Intent shopcart = new Intent(this, CrowdfundingShoppingCartListActivity.class);
            startActivity(shopcart);
        }
    }

    @Override
    public String getActionBarTitle() {
        // Returns the search term, so the title shows what was searched.
        return keyword;
    }
}
