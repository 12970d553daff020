/*
 * Lists crowdfunding periods found by a search. Each row shows the product image and name, the
 * total number of participants needed, how many places remain and a progress bar. setPeriods
 * copies the results and refreshes the list. getView reuses a recycled row with its tagged
 * ViewHolder or inflates a new one, then fills it from the period and its product.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.StringUtils;

import java.util.ArrayList;

public class CrowdSearchAdapter extends BaseAdapter {

    private ArrayList<CrowdfundingPeriod> periods;
    private Activity activity;

    public CrowdSearchAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always replaces the list with a fresh copy; a null argument leaves an empty list, so
     * getCount returns zero rather than failing.
     */
    public void setPeriods(ArrayList<CrowdfundingPeriod> periods) {
        this.periods = new ArrayList<CrowdfundingPeriod>();
        if (null != periods) {
            this.periods.addAll(periods);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setPeriods is first called the list is null and no rows are shown.
        return (periods == null) ? 0 : periods.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must lie within the list from setPeriods.
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder as a tag, so only new rows are inflated
        // and bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowdfunding_search, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each period must carry a product, as the calls below read it without a null check.
        CrowdfundingPeriod period = periods.get(position);

        // When the image URL or name is empty the view is reset, so a recycled row does not keep
        // the earlier item's image or name.
        if (!StringUtils.isEmpty(period.getProduct().getBigImg())) {
            Glide.with(activity).load(period.getProduct().getBigImg()).error(R.drawable.ic_common_default_icon).into(viewHolder.itemCrowfundingSearchImage);
        } else {
            // Casting null to String picks Glide's load(String) overload, since a bare null would
            // be ambiguous; the empty model ends with the default icon.
            Glide.with(activity).load((String) null).error(R.drawable.ic_common_default_icon).into(viewHolder.itemCrowfundingSearchImage);
        }

        if (!StringUtils.isEmpty(period.getProduct().getProductName())) {
            viewHolder.itemCrowfundingSearchName.setText(period.getProduct().getProductName());
        } else {
            viewHolder.itemCrowfundingSearchName.setText("");
        }

        // The remaining count is written only when the period needs a nonzero number of
        // participants.
        if (period.getNeedUserNum() != 0) {
            // Remaining places are the total needed minus those already bought; for example, 100
            // needed and 30 bought shows 70.
            viewHolder.itemCrowfundingSearchtSurplus.setText((period.getNeedUserNum() - period.getBuyUserNum()) + "");
        }

        if (period.getNeedUserNum() != 0) {
            // The total is shown after a fixed text label.
            viewHolder.itemCrowfundingSearchtSum.setText("总需" + period.getNeedUserNum());
        }

        // The int cast drops any fractional part of the percent before it reaches the bar.
        viewHolder.pbCrowdfundingSearchProgress.setProgress((int) period.getPercent());
        return convertView;
    }

    /**
     * Caches the row's views so each row's layout is searched only once, in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.item_crowfunding_search_image)
        ImageView itemCrowfundingSearchImage;
        @Bind(R.id.item_crowfunding_search_name)
        TextView itemCrowfundingSearchName;
        @Bind(R.id.pb_crowdfunding_search_progress)
        ProgressBar pbCrowdfundingSearchProgress;
        @Bind(R.id.item_crowfunding_search_add)
        TextView itemCrowfundingSearchAdd;
        @Bind(R.id.item_crowfunding_searcht_sum)
        TextView itemCrowfundingSearchtSum;
        @Bind(R.id.item_crowfunding_searcht_surplus)
        TextView itemCrowfundingSearchtSurplus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
