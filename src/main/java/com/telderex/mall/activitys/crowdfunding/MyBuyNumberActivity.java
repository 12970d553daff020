/*
 * Shows the user's purchased draw numbers for one crowdfunding period. The period and a display
 * flag arrive as intent extras. onCreate binds the views, then fills in the period id, a purchase
 * count with a highlighted number, and a grid of numbers. The grid is fed by a nested adapter over
 * the period's number list.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;

import java.util.ArrayList;

/**
 * 我的夺宝号码
 */
public class MyBuyNumberActivity extends BaseActivity {

    /**
     * Intent extra keys; callers must put a serializable CrowdfundingPeriod under the first key.
     */
    public static final String EXTRA_PERIOD_INFO = "INTENT_EXTRA_KEY_PERIODINFO";
    public static final String EXTRA_SHOW_CURRENT_BUY = "INTENT_EXTRA_KEY_SHOW_CURRENTBUY";
    @Bind(R.id.tv_crowdfunding_mynumber_periodid)
    TextView mTvCrowdfundingMynumberPeriodid;
    @Bind(R.id.tv_crowdfunding_mynumber_buycount)
    TextView mTvCrowdfundingMynumberBuycount;
    @Bind(R.id.gridView_crowdfunding_mynumber)
    GridView mGridViewCrowdfundingMynumber;
    private CrowdfundingPeriod period;
    private boolean showCurrentBuy = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding_mynumber);
        ButterKnife.bind(this);
        // The period extra must be present, because every step below dereferences it.
        period = (CrowdfundingPeriod) getIntent().getSerializableExtra(EXTRA_PERIOD_INFO);
        showCurrentBuy = getIntent().getBooleanExtra(EXTRA_SHOW_CURRENT_BUY, false);
        // If true, the count is the size of the number list, e.g. three numbers give "本次购买了3份".
        // Otherwise it is the stored buy quantity. Either way the count is shown in red.
        Spanned htmlStr = showCurrentBuy ? Html.fromHtml(String.format("本次购买了<font color=\"#d94f5f\">%d</font>份",
                        period.getCrowdSequenceArray().size())) :
                Html.fromHtml(String.format("您购买了<font color=\"#d94f5f\">%d</font>份",
                        period.getMyBuyQuantity()));
        mTvCrowdfundingMynumberBuycount.setText(htmlStr);
        mTvCrowdfundingMynumberPeriodid.setText("期号："+period.getPeriodId());
        mGridViewCrowdfundingMynumber.setAdapter(new BuyNumberAdapter(period.getCrowdSequenceArray()));
    }

    @Override
    public String getActionBarTitle() {
        return "已购号码";
    }

    /**
     * Nested static class, so it holds no reference to the activity.
     */
    static class BuyNumberAdapter extends BaseAdapter {
        private ArrayList<String> numbers;

        public BuyNumberAdapter(ArrayList<String> numbers) {
            this.numbers = numbers;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the grid shows nothing instead of failing.
            return numbers == null ? 0 : numbers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and the passed convertView is replaced rather
            // than reused.
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_crowdfunding_mybuynumber,parent,false);
            TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_crowdfunding_mybuynumber);
            // Each cell shows a fixed label followed by the number string, e.g. "夺宝号码 10000012".
            tvNumber.setText(String.format("夺宝号码 %s",numbers.get(position)));
            return convertView;
        }
    }
}
