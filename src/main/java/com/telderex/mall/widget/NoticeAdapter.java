/*
 * Adapter for the main page's notice flipper that reads the owner's notices list directly. The
 * count is 0 while the list is null, and each row shows its notice content rendered from HTML.
 */
package com.telderex.mall.widget;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mallapp.R;

class NoticeAdapter extends BaseAdapter {
    final MallMainPageView owner;

    NoticeAdapter(MallMainPageView owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.notices == null ? 0 : owner.notices.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored, so every call inflates a new row.
        view = LayoutInflater.from(owner.activity).inflate(R.layout.item_mainpage_notice, viewGroup, false);
        TextView noticeText = (TextView) view.findViewById(R.id.tv_item_mainpage_notice);
        noticeText.setText(Html.fromHtml(owner.notices.get(i).getContent()));
        noticeText.requestFocus();
        view.setTag(owner.notices.get(i));
        // Records this notice as the owner's current one, which the notice-bar click opens; the
        // last call to getView decides the value.
        owner.currentNotice=owner.notices.get(i);
        return view;
    }
}
