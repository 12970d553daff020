/*
 * Search screen for crowdfunding items that shows recent searches as tappable tags and hands a
 * chosen term to the result list. onCreate binds the views, hides the shared action bar view,
 * installs the keyboard action listener, and creates the hot-search request before loading it.
 * onResume redraws the recent tags from the "searchl" preference each time the screen returns.
 * History is one comma-terminated string: saveSearchHistory appends to it and getLooper reads it
 * back newest-first. openSearchList passes a term to CrowdSearchListActivity under the
 * "SearchName" extra.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.request.crowdfunding.MostSearchRequest;
import com.telderex.mall.widget.AutoLineFeedLayout;
import com.telderex.mallapp.R;
import com.yang.util.LogUtil;
import com.yang.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class CrowdSearchActivity extends BaseActivity{

    /**
     * Request object that stopLocation creates as a CrowdSearchHotLoadCallback bound to this
     * activity; it is null until then.
     */
    private MostSearchRequest searchPresenter;
    @Bind(R.id.crowd_funding_search_back)
    ImageButton crowdFundingSearchBack;
    @Bind(R.id.crowd_funding_search_edit)
    EditText crowdFundingSearchEdit;
    @Bind(R.id.crowd_funding_latelysearch_linearlayout)
    AutoLineFeedLayout crowd_funding_latelysearch_linearlayout;
    @Bind(R.id.crowd_funding_search_linearlayout)
    LinearLayout crowdFundingLatelysearchLinearlayout;
    @Bind(R.id.crowd_funding_search_shopping)
    ImageView crowdFundingSearchShopping;
    private int searchIndex;
    /**
     * Empty keyword passed as the third filter of the initial hot-search load in onCreate.
     */
    private String searchKeyword = "";
    @Bind(R.id.crowd_funding_latelysearch_hotlayout)
    AutoLineFeedLayout crowdFundingLatelysearchHotlayout;
    @Bind(R.id.crowd_funding_latelysearch_delete)
    ImageView crowdFundingLatelysearchDelete;
    private LinearLayout.LayoutParams tagLayoutParams;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_crowdfunding_search);
            // Must follow setContentView so the binder can find every @Bind id in the inflated
            // layout.
            ButterKnife.bind(this);

            actionBarIdView.setVisibility(View.GONE);
            tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tagLayoutParams.setMargins(10, 3, 10, 3);
            getScrollListener();//监听editor
            // Creates searchPresenter; this call has to run before the next line, which
            // dereferences it.
            stopLocation();
            searchPresenter.withFilters("","",searchKeyword).load(true);
        }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so history saved while the list screen was open appears when
        // returning here.
        getLooper();//最近搜索 显示
    }

    private void stopLocation() {
        this.searchPresenter = new CrowdSearchHotLoadCallback(this);
    }

    /**
     * Rebuilds the recent-search tags from "searchl". The string is split on commas, and split
     * drops the trailing empty piece, so "shoes,bag," gives two tags. Looping from the last index
     * shows the newest term first ("bag", then "shoes"). An empty value hides the row, while a
     * non-empty value without a comma leaves the row unchanged.
     */
    private void getLooper() {
        ArrayList<View> textViewList = new ArrayList<View>();
        String searchStr = PreferenceStore.getString("searchl", "",CrowdSearchActivity.this);
        if (!searchStr.equals("")) {
            if (searchStr.contains(",")) {
                crowd_funding_latelysearch_linearlayout.setVisibility(View.VISIBLE);
                final String [] split = searchStr.split(",");
                for (int i = split.length - 1; i >= 0; i--){
                    TextView textView = createTagView(new TextView(this), split[i]);
                    textViewList.add(textView);
                    final String s = split[i];
                    textView.setOnClickListener(new CrowdSearchHotTagClickListener(this,s));
                }
                LogUtil.debug("crowdsearch", textViewList.size() + "");
                crowd_funding_latelysearch_linearlayout.addViews(textViewList, true);
            }
        } else {
            crowd_funding_latelysearch_linearlayout.setVisibility(View.GONE);
        }
    }

    private void getScrollListener() {
        crowdFundingSearchEdit.setOnEditorActionListener(new CrowdSearchEditorActionListener(this));
        //ImeOption，即软输入法键盘上的那个回车的功能键，通过设置键的样式以及监听enter能够监听软输入法键盘的回车事件。
    }

    /**
     * Appends a term to the comma-terminated history. "" and " " are ignored, an empty store
     * becomes "term,", and a term already present is only logged. With ten or more stored entries,
     * only entries at index 2 through 10 are kept before the new term, so ten entries e0..e9
     * become e2..e9 plus the term, nine in all. A stored value lacking a comma is left as is.
     */
    void saveSearchHistory(String string) {
        if (!string.equals("") && !string.equals(" ")) {
            String searchStr = PreferenceStore.getString("searchl", "", CrowdSearchActivity.this);
            LogUtil.debug("crowdsearch", searchStr);
            String newSearchStr;
            if (searchStr == null || searchStr.equals("")) {
                 //若为空
                PreferenceStore.putString("searchl", (string + ","), CrowdSearchActivity.this);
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
                        for (int j = 0; j < search.length - 1; j++) {
                            if (search[j].equals(searchStr)) {

                            }
                        }
                        newSearchStr = searchStr + string + ",";
                    }
                    PreferenceStore.putString("searchl", newSearchStr, CrowdSearchActivity.this);
                } else {
                    LogUtil.debug("crowdsearch", "有相同搜索词");
                }
            }
        }

    }

    /**
     * Starts CrowdSearchListActivity with the term under "SearchName", which that screen reads as
     * its keyword and action bar title.
     */
    final void openSearchList(String string){

        Intent intent = new Intent(this,CrowdSearchListActivity.class);

        intent.putExtra("SearchName",string);
        startActivity(intent);

    }
        @Override
        public void onClick(View v) {
            // Lets BaseActivity handle the click first; the checks below are separate ifs but
            // match distinct ids.
            super.onClick(v);
            if (v.getId()==R.id.crowd_funding_search_back){
                finish();
            }

            if (v.getId()==R.id.crowd_funding_latelysearch_delete){
                // Clearing the key and rerunning getLooper takes its empty branch, which hides the
                // recent-search row.
                PreferenceStore.putString("searchl", "", CrowdSearchActivity.this);
                getLooper();
            }
            if (v.getId()==R.id.crowd_funding_search_shopping){
                Intent shopcart = new Intent(this, CrowdfundingShoppingCartListActivity.class);
                startActivity(shopcart);
            }
        }

    @Override
    public String getActionBarTitle() {
        // No title is supplied; onCreate also hides actionBarIdView.
        return null;
    }

    /**
     * Builds a recent-search tag with margins of the half common margin on all four sides, after
     * styling it through styleTagView. The passed TextView is styled in place and returned, so
     * textView1 is the same object.
     */
    TextView createTagView(TextView textView, String searchTag) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin_half),
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin_half),
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin_half),
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin_half));

        TextView textView1 = styleTagView(textView, searchTag);
        textView1.setLayoutParams(layoutParams);
        return textView1;
    }

    private TextView styleTagView(TextView textView, String searchTag) {
        textView.setText(searchTag);
        // Padding is the full common margin left and right and half of it top and bottom.
        textView.setPadding(
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin),
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin_half),
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin),
                getResources().getDimensionPixelSize(
                        R.dimen.dim_ailiulian_common_margin_half));
        textView.setGravity(Gravity.CENTER);
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(
                        R.dimen.dim_yang_commonbig_text));
        //普通按钮背景（样式）
        //圆角矩形，方形……
        textView.setBackgroundResource(R.drawable.search_button_style_circular);
        return textView;
    }

}
