/*
 * Shows crowdfunding classify entries in a list, each row an image and a title. Callers pass the
 * entries to setItems, and getCount reports how many rows there are. getView inflates the row
 * layout and wraps it in a ViewHolder whose fields ButterKnife fills. It then loads the entry's
 * image with Glide and sets the title text.
 */
package com.telderex.mall.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.CrowdfundingClassifyInfo;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CrowdClassifyAdapter extends BaseAdapter {
    private ArrayList<CrowdfundingClassifyInfo> items;
    private Context context;

    public CrowdClassifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list do not change
     * the rows; the argument must be non-null, as addAll throws on null.
     */
    public void setItems(ArrayList<CrowdfundingClassifyInfo> list) {
        items = new ArrayList<CrowdfundingClassifyInfo>();
        items.addAll(list);
    }

    @Override
    public int getCount() {
        // Until setItems is first called the list is null, so the adapter reports zero rows.
        return items == null ? 0 : items.size();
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
        ViewHolder viewHolder = null;
        // a fresh item view is inflated every time; recycled views are not reused
        if (true) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowdfunding_classify_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The holder is kept as the row's tag so the row carries its looked-up views with it.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CrowdfundingClassifyInfo classifyInfo = items.get(position);
        // A null entry leaves the freshly inflated row with the layout's defaults.
        if (null != classifyInfo) {
            // If the image cannot be loaded, the default icon is shown in its place.
            Glide.with(context).load(classifyInfo.getImg()).error(R.drawable.ic_common_default_icon).into(viewHolder.itemCrowdfundingClassifyListImg);
            viewHolder.itemCrowdfundingClassifyListTextview.setText(classifyInfo.getTitle());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_crowdfunding_classify_list_img)
        ImageView itemCrowdfundingClassifyListImg;
        @Bind(R.id.item_crowdfunding_classify_list_textview)
        TextView itemCrowdfundingClassifyListTextview;

        /**
         * Finds both annotated views in the row once, through ButterKnife.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
