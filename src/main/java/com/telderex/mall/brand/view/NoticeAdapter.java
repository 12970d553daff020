/*
 * Adapter for the notice flipper that reads the owner's notices list on each call, so it reflects
 * whatever bindNotices last set. Each view it builds renders the notice content as HTML. It also
 * records that notice as the owner's currentNotice, which the notice click handler opens.
 */
package com.telderex.mall.brand.view;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mallapp.R;

class NoticeAdapter extends BaseAdapter {
    final BrandMainPageView owner;

    NoticeAdapter(BrandMainPageView brandMainPageView) {
        this.owner=brandMainPageView;
    }

    @Override
    public int getCount() {
        // A null list gives 0 items, so getView is asked for positions only while notices is set.
        return owner.notices==null?0:owner.notices.size();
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
        View view=LayoutInflater.from(owner.activity).inflate(R.layout.item_mainpage_notice,parent,false);
        TextView content=(TextView)view.findViewById(R.id.tv_item_mainpage_notice);
        content.setText(Html.fromHtml(owner.notices.get(position).getContent()));
        content.requestFocus();
        view.setTag(owner.notices.get(position));
        owner.currentNotice=owner.notices.get(position);
        return view;
    }
}
