/*
 * Feeds a Spinner with one row per member, showing the member's entity name with a fixed suffix
 * and the member score with a fixed prefix. The closed view shows an arrow only when there is more
 * than one member to choose from, and draws the total in black. The dropdown rows reuse getView
 * and then hide the arrow and turn the total gray. setMembers replaces the list and redraws.
 */
package com.telderex.mall.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.Member;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class SelectMemberScoreSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private ArrayList<Member> members;

    /**
     * Stores the caller's list itself. Null is accepted and results in zero rows.
     */
    public void setMembers(ArrayList<Member> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_selectmemberscore, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Member member = members.get(position);
        // Strings are concatenated, so a null entity name appears as the text "null".
        viewHolder.mTvItemSpinnerSelectmemberscoreName.setText(member.getEntityName() + "积分");
        viewHolder.mTvItemSpinnerSelectmemberscoreTotalscore.setText("共" + member.getMemberScore());
        // The color is set again on every call because a recycled view may still carry the gray
        // set by getDropDownView.
        viewHolder.mTvItemSpinnerSelectmemberscoreTotalscore.setTextColor(parent.getResources().getColor(R.color.color_common_textblack));
        // The arrow shows that a choice exists, for example 1 member hides it and 2 members show
        // it.
        if (members.size() > 1) {
            convertView.findViewById(R.id.iv_item_spinner_selectmemberscore_arr).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.iv_item_spinner_selectmemberscore_arr).setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Builds the normal row first and then overrides the arrow and the text color, so the
        // dropdown styling depends on getView having run.
        View view = getView(position, convertView, parent);
        // The arrow is hidden in every dropdown row, whatever the member count.
        view.findViewById(R.id.iv_item_spinner_selectmemberscore_arr).setVisibility(View.INVISIBLE);

        TextView textView = (TextView) view.findViewById(R.id.tv_item_spinner_selectmemberscore_totalscore);
        textView.setTextColor(parent.getResources().getColor(R.color.color_common_textgray));
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item_spinner_selectmemberscore_name)
        TextView mTvItemSpinnerSelectmemberscoreName;
        @Bind(R.id.iv_item_spinner_selectmemberscore_arr)
        ImageView mIvItemSpinnerSelectmemberscoreArr;
        @Bind(R.id.tv_item_spinner_selectmemberscore_totalscore)
        TextView mTvItemSpinnerSelectmemberscoreTotalscore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
